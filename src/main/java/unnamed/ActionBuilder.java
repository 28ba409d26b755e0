/*
 * Focus callback that stores each value it receives, the focused flag, in the given state and
 * returns Unit.
 */
package unnamed;

/** Kind 9: a focus handler that keeps whether the node has focus in state. */
public final class ActionBuilder implements Action3 {
    public final MutableState3 state;
    public final byte kind;

    public ActionBuilder(MutableState3 state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object focused) {
        state.setValue(focused);
        return UnitObject.UNIT;
    }
}
