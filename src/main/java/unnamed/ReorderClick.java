/*
 * Calls onReorder with -1 for kind 1 and with +1 for any other kind, so kind 2 moves the row one
 * place down.
 */
package unnamed;

/** A row's ▲ (kind 1) or ▼ (kind 2) in the move mode: one place up or down. */
public final class ReorderClick implements Action {
    public final Action2 onReorder;
    public final byte kind;

    public ReorderClick(Action2 onReorder, byte kind) {
        this.onReorder = onReorder;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        onReorder.invoke(kind == 1 ? -1 : 1);
        return UnitObject.UNIT;
    }
}
