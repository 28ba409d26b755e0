/*
 * Re-runs showRecordingItem for the card with the viewModel, channel, programme and onClose
 * captured when it was first composed.
 */
package unnamed;

/** Restart block of TvScreensKt.showRecordingItem: composes it again with the same arguments. */
public final class RecordingRow implements SuspendFunction2 {
    public final PlayerViewModel viewModel;
    public final Channel channel;
    public final Program programme;
    public final ClickAction onClose;
    public final int changed;
    public final byte kind;

    public RecordingRow(PlayerViewModel viewModel, Channel channel, Program programme, ClickAction onClose, int changed, byte kind) {
        this.viewModel = viewModel;
        this.channel = channel;
        this.programme = programme;
        this.onClose = onClose;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        // The flags are built from those stored at first composition, with bit 1 set, through
        // updateChangedFlags, as in the other restart blocks.
        TvScreensKt.showRecordingItem(viewModel, channel, programme, onClose, c, CoroutineUtils.updateChangedFlags(this.changed | 1));
        return UnitObject.UNIT;
    }
}
