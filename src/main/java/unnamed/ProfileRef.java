/*
 * Presents the int state held in a Holder2 as a MutableState3 of its own. Every read and write is
 * forwarded to holder.state, so writes through this object reach the state the hub remembers.
 */
package unnamed;

/** The audio/video panel's track key, the int state the hub remembers (Holder2) under the name SettingsSectionContent2 takes it by: a track chosen bumps it, so the track lists are read again. */
public final class ProfileRef extends MutableState3 {
    public final MutableState3 held;

    public ProfileRef(Holder2 holder) {
        super(null);
        this.held = holder.state;
    }

    @Override
    public Object getValue() {
        return held.getValue();
    }

    @Override
    public void setValue(Object value) {
        held.setValue(value);
    }

    public int getIntValue() {
        // Unboxes the held value; a null or non-Integer value makes the cast throw.
        return (Integer) getValue();
    }

    // toolkit (ActionLambda): the id a first click stores.
    public void setIntValue(int value) {
        setValue(value);
    }
}
