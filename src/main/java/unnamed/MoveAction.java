/*
 * Runs a move callback on its target and then the click callback, as one menu action.
 */
package unnamed;

/** The menu entry that starts the move mode for its channel (kind 0) or group (kind 1), then closes the menu. */
public final class MoveAction implements Action {
    public final Action2 onMove;
    public final Argument target;
    public final Action onClick;
    public final byte kind;

    public MoveAction(Action2 onMove, Argument target, Action onClick, byte kind) {
        this.onMove = onMove;
        this.target = target;
        this.onClick = onClick;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // The move starts before the menu closes. Both kinds take this same path, since invoke
        // never reads kind.
        onMove.invoke(target);
        onClick.invoke();
        return UnitObject.UNIT;
    }
}
