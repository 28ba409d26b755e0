/*
 * Stores each new text into its state and returns Unit; kind only tags the instance.
 */
package unnamed;

/** A text field's onValueChange: writes the new text into its state (kind 14 name ... 18 EPG URL). */
public final class TextChangeAction implements ContentSlot {
    public final StateValue state;
    public final byte kind;

    public TextChangeAction(StateValue state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object text) {
        ((MutableState3) state).setValue(text);
        return UnitObject.UNIT;
    }
}
