/*
 * Re-runs showProfileEditor with the arguments captured when it was first composed, using the
 * composer that the restart supplies.
 */
package unnamed;

/** Restart block of TvScreensKt.showProfileEditor: composes it again with the same arguments. */
public final class ProfileEditorCall implements SuspendFunction2 {
    public final PlayerViewModel viewModel;
    public final Profile profile;
    public final boolean active;
    public final ClickAction onClose;
    public final int changed;

    public ProfileEditorCall(PlayerViewModel viewModel, Profile profile, boolean active, ClickAction onClose, int changed) {
        this.viewModel = viewModel;
        this.profile = profile;
        this.active = active;
        this.onClose = onClose;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        // The flags are built from those stored at first composition, with bit 1 set, and passed
        // through updateChangedFlags.
        TvScreensKt.showProfileEditor(viewModel, profile, active, onClose, c, CoroutineUtils.updateChangedFlags(this.changed | 1));
        return UnitObject.UNIT;
    }
}
