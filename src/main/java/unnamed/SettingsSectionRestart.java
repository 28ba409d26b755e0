/*
 * Calls one settings section again with the view model and flags captured at construction, and the
 * stored kind picks which section.
 */
package unnamed;

/** Recomposes a settings section (kind 2 account, 3 shop, 4 playback, 5 services, 6 performance, 7 fine tuning). */
public final class SettingsSectionRestart implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SettingsViewModel viewModel;
    public final int changed;
    public final byte kind;

    public SettingsSectionRestart(SettingsViewModel viewModel, int changed, byte kind) {
        this.viewModel = viewModel;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        Composer c = (Composer) composer;
        // Bit 0 is added to the stored flags, so 8 becomes 9, and that same mask goes to whichever
        // section runs.
        int mask = changed | 1;
        switch (kind) {
            case 2: Composables.AccountSection(viewModel, c, mask); break;
            case 3: Composables.ShopSection(viewModel, c, mask); break;
            case 4: Composables.PlaybackSection(viewModel, c, mask); break;
            case 5: Composables.ServicesSection(viewModel, c, mask); break;
            case 6: Composables.PerformanceSection(viewModel, c, mask); break;
            // Kind 7 lands here, and so does any kind not matched above, such as 0 or 1.
            default: Composables.FineTuningSection(viewModel, c, mask);
        }
        return UnitObject.UNIT;
    }
}
