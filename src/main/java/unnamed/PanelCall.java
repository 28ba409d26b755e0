/*
 * Re-runs one of three TvScreensKt panels with the stored view model, close action and flags,
 * chosen by kind: 0 the audio/video settings, 1 the sleep timer, any other value the multi-view
 * entry. The result is always UnitObject.UNIT.
 */
package unnamed;

/** Restart block of the player's panels: kind 0 TvScreensKt.showAudioVideoSettings, 1 showSleepTimer, 2 showMultiViewEntry. */
public final class PanelCall implements SuspendFunction2 {
    public final byte kind;
    public final int changed;
    public final ClickAction onClose;
    public final PlayerViewModel viewModel;

    public PanelCall(byte kind, int changed, ClickAction onClose, PlayerViewModel viewModel) {
        this.kind = kind;
        this.changed = changed;
        this.onClose = onClose;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        // Bit 1 is ORed into the stored flags before CoroutineUtils.updateChangedFlags derives the
        // flags passed on to the panel.
        int flags = CoroutineUtils.updateChangedFlags(this.changed | 1);
        if (kind == 0) {
            TvScreensKt.showAudioVideoSettings(viewModel, onClose, c, flags);
        } else if (kind == 1) {
            TvScreensKt.showSleepTimer(viewModel, onClose, c, flags);
        } else {
            TvScreensKt.showMultiViewEntry(viewModel, onClose, c, flags);
        }
        return UnitObject.UNIT;
    }
}
