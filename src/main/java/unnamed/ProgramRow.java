/*
 * Re-runs one of two screens with the arguments captured at first composition, choosing by kind.
 * The untyped first and second are cast by kind: for 5 a SearchRequest and a ClickAction,
 * otherwise a ClickAction and an Action2.
 */
package unnamed;

/** Restart block of TvScreensKt.showSearch (kind 5) and showChannelPicker (kind 6): composes it again with the same arguments. */
public final class ProgramRow implements SuspendFunction2 {
    public final PlayerViewModel viewModel;
    public final Object first;
    public final Object second;
    public final int changed;
    public final byte kind;

    public ProgramRow(PlayerViewModel viewModel, Object first, Object second, int changed, byte kind) {
        this.viewModel = viewModel;
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        // The stored flags get bit 1 set and go through updateChangedFlags, as in the other
        // restart blocks.
        int flags = CoroutineUtils.updateChangedFlags(this.changed | 1);
        // Any kind other than 5 goes to showChannelPicker, so search arguments stored under
        // another kind fail in the casts.
        if (kind == 5) {
            TvScreensKt.showSearch(viewModel, (SearchRequest) first, (ClickAction) second, c, flags);
        } else {
            TvScreensKt.showChannelPicker(viewModel, (ClickAction) first, (Action2) second, c, flags);
        }
        return UnitObject.UNIT;
    }
}
