/*
 * Sets the held state to null each time it runs and returns Unit, so running it twice has the same
 * effect as once. kind is stored but never read.
 */
package unnamed;

/** Closes a TV screen's dialog (the multi-view's channel swap, the profile picker's PIN card) by clearing the state that opens it. */
public final class ClearState implements ClickAction {
    public final MutableState2 state;
    public final byte kind;

    public ClearState(MutableState2 state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        state.setValue(null);
        return UnitObject.UNIT;
    }
}
