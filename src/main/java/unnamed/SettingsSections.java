/*
 * Routes the extra section to the TV settings hub with its arguments unchanged.
 */
package unnamed;

/**
 * The further settings after fine tuning: the settings hub (TvScreensKt.showSettings: profiles,
 * Foxfin, sleep timer, recordings and reminders, "Komfort", crash reports, backup, licences),
 * which takes the view model as this section does.
 */
public final class SettingsSections {
    public static void extraSection(SettingsViewModel viewModel, Composer composer, int changed) {
        // The view model must be a PlayerViewModel and the composer a UiComposer; any other type
        // fails the cast.
        TvScreensKt.showSettings((PlayerViewModel) viewModel, (UiComposer) composer, changed);
    }
}
