/*
 * Keeps the arguments of one SettingsScreen call so that invoke can pass them back unchanged; only
 * the composer comes from the caller.
 */
package unnamed;

/** Recomposes SettingsScreen with its arguments. */
public final class SettingsScreenRestart implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SettingsViewModel viewModel;
    public final Action onBack;
    public final Action onManageChannels;
    public final int changed;
    public final byte kind;

    public SettingsScreenRestart(SettingsViewModel viewModel, Action onBack, Action onManageChannels, int changed, byte kind) {
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.onManageChannels = onManageChannels;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Bit 0 is ORed into the stored flags on every call, so stored 2 passes 3 and stored 3
        // stays 3; the second argument is never read.
        Composables.SettingsScreen(viewModel, onBack, onManageChannels, (Composer) composer, changed | 1);
        return UnitObject.UNIT;
    }
}
