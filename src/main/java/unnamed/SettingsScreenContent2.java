/*
 * Calls one of three TV screens with the view model, flags and kind fixed at construction; invoke
 * takes only the composer from its caller.
 */
package unnamed;

/** Restart block of the TV screens that take only the view model: kind 1 TvScreensKt.showLockStatus, 2 showMultiView, 3 showProfilePicker. */
public final class SettingsScreenContent2 implements SuspendFunction2 {
    public final PlayerViewModel viewModel;
    public final int changed;
    public final byte kind;

    public SettingsScreenContent2(PlayerViewModel viewModel, int changed, byte kind) {
        this.viewModel = viewModel;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        // The stored flags are used, not the invoke argument of the same name, and bit 0 is set
        // first; for example, stored 4 becomes 5.
        int flags = CoroutineUtils.updateChangedFlags(this.changed | 1);
        if (kind == 1) {
            TvScreensKt.showLockStatus(viewModel, c, flags);
        } else if (kind == 2) {
            TvScreensKt.showMultiView(viewModel, c, flags);
        } else {
            // Every kind other than 1 and 2 reaches this screen, not only 3.
            TvScreensKt.showProfilePicker(viewModel, c, flags);
        }
        return UnitObject.UNIT;
    }
}
