package unnamed;

/** The further settings section after fine tuning; its body is not in the first commit, so it adds nothing yet. */
public final class SettingsSections {
    public static void extraSection(SettingsViewModel viewModel, Composer composer, int changed) {
    }
}
