/*
 * Button handler that opens its dialog by setting the shared state to true; kinds 6 to 9 differ
 * only in which state they are given.
 */
package unnamed;

/** The channel management's buttons "＋ Neue Gruppe" (kinds 6, 8) and "↺ Zurücksetzen" (7, 9): they open their dialog. */
public final class ActionHandler implements Action {
    public final MutableState3 state;
    public final byte kind;

    public ActionHandler(MutableState3 state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        state.setValue(Boolean.TRUE);
        return UnitObject.UNIT;
    }
}
