package unnamed;

/** Kind 0: closing the channel browser's dialog: onSelect is told no channel. */
public final class DismissAction implements Action {
    public final Action2 onSelect;
    public final byte kind;

    public DismissAction(Action2 onSelect, byte kind) {
        this.onSelect = onSelect;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return onSelect.invoke(null);
    }
}
