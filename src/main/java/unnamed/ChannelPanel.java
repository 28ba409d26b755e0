/*
 * Calls one of two settings screens again with the same view model and changed flags, chosen by
 * kind each time composition restarts this block.
 */
package unnamed;

/** Restart block of the settings hub's screens: kind 0 TvScreensKt.showGeneralSettings, 1 showSettings. */
public final class ChannelPanel implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PlayerViewModel viewModel;
    public final int changed;
    public final byte kind;

    public ChannelPanel(PlayerViewModel viewModel, int changed, byte kind) {
        this.viewModel = viewModel;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        if (kind == 0) {
            // Bit 0 of changed is set on the way in, and any kind other than 0 calls showSettings.
            TvScreensKt.showGeneralSettings(viewModel, (UiComposer) composer, changed | 1);
        } else {
            TvScreensKt.showSettings(viewModel, (UiComposer) composer, changed | 1);
        }
        return UnitObject.UNIT;
    }
}
