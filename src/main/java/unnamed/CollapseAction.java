/*
 * Writes whatever it is given, null included, into the move state and returns Unit. The kind byte
 * is stored, but invoke ignores it.
 */
package unnamed;

/** The channel management's move mode (kind 10): the group or channel to move with ▲/▼ (null ends it). */
public final class CollapseAction implements Action2 {
    public final MutableState3 moveState;
    public final byte kind;

    public CollapseAction(MutableState3 moveState, byte kind) {
        this.moveState = moveState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object target) {
        moveState.setValue(target);
        return UnitObject.UNIT;
    }
}
