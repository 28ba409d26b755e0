package unnamed;

/**
 * The further settings after fine tuning: the settings hub's general part (TvScreensKt.showGeneralSettings:
 * "Komfort" and "Absturzberichte"), which takes the view model as this section does.
 */
public final class SettingsSections {
    public static void extraSection(SettingsViewModel viewModel, Composer composer, int changed) {
        TvScreensKt.showGeneralSettings((PlayerViewModel) viewModel, (UiComposer) composer, changed);
    }
}
