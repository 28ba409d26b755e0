/*
 * Writes one value into the shared state per call, chosen by kind: 5 stores a new
 * NewGroupSelection with a null argument, 1 stores null, and every other kind stores false.
 */
package unnamed;

/** The channel management's state switches: 5 opens "new group" in the menu, 1 closes the menu, 2-4 close the new-group and reset dialogs. */
public final class GroupAction implements Action {
    public final MutableState3 state;
    public final byte kind;

    public GroupAction(MutableState3 state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        state.setValue(kind == 5 ? new NewGroupSelection(null) : kind == 1 ? null : Boolean.FALSE);
        return UnitObject.UNIT;
    }
}
