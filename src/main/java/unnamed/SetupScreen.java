/*
 * Shows the settings screen with both callbacks null.
 */
package unnamed;

/**
 * The setup page (IntroScreen's "setup", a user without a playlist): the settings screen without
 * a way back, whose welcome text and playlist form serve a first playlist. The page moves on by
 * itself once setupDone turns true, so onDone is not called here.
 */
public final class SetupScreen {
    public static void SetupScreen(SettingsViewModel viewModel, Action onDone, Composer composer, int changed) {
        // Only bits 1 to 3 of the flags pass; for example, 0x1F becomes 0x0E.
        Composables.SettingsScreen(viewModel, null, null, composer, changed & 0xe);
    }
}
