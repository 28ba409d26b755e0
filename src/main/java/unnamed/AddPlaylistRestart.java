/*
 * Restart block that calls AddPlaylistForm again with the saved view model.
 */
package unnamed;

/** Recomposes AddPlaylistForm with its arguments (a restart block). */
public final class AddPlaylistRestart implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SettingsViewModel viewModel;
    public final int changed;
    public final byte kind;

    public AddPlaylistRestart(SettingsViewModel viewModel, int changed, byte kind) {
        this.viewModel = viewModel;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // changed | 1 sets bit 0 of the saved change flags; e.g. 0 becomes 1.
        Composables.AddPlaylistForm(viewModel, (Composer) composer, changed | 1);
        return UnitObject.UNIT;
    }
}
