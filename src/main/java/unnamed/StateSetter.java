/*
 * Turns each typed value into a write on the wd2 state and returns Kotlin's Unit. The same object
 * also serves as a ContentSlot.
 */
package unnamed;

/** A text field's change handler that writes the typed value into its state (the kinds name the fields: user, password, PIN). */
public final class StateSetter implements y71, ContentSlot {
    public final wd2 state;
    public final byte kind;

    public StateSetter(wd2 state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object a(Object value) {
        // Every kind behaves alike: the value is written exactly as passed, with no check.
        state.setValue(value);
        return kotlin.Unit.INSTANCE;
    }
}
