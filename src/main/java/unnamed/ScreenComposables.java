/*
 * Helpers for the settings and recordings sections. focusClickable forwards every argument to
 * Clickables.clickable, and formatTime forwards to PlayerViewModel's formatter. actionButton draws
 * a padded clickable text label, and recordingsPanel forwards to PlayerScreens.RecordingsDialog.
 */
package unnamed;

/** Stands in for the UI toolkit: the screens' focusable click modifier and their time label, under the name the settings sections call. */
public final class ScreenComposables {
    public static UiModifier focusClickable(UiModifier m, boolean selected, Action onClick, Object role, Object indication, Object source,
                                            Composer composer, int changed, int defaults) {
        return Clickables.clickable(m, selected, onClick, role, indication, source, composer, changed, defaults);
    }

    public static String formatTime(long time) {
        return PlayerViewModel.Companion.formatTime(time);
    }

    // The recordings section (RecordingsContent): its buttons and the panel its first button opens.
    /** A clickable text button, as TvScreensKt.actionButton is called (it is not in the first commit); a null modifier is none. */
    public static void actionButton(String label, boolean selected, UiModifier modifier, Action onClick, Composer composer, int changed, int defaults) {
        UiModifier base = modifier == null ? BaseModifier.INSTANCE : modifier;
        // The click modifier goes on first and the 8-unit padding is chained after it onto the
        // text's modifier. The selected flag and onClick reach Clickables.clickable through
        // focusClickable.
        Texts.text(label, ModifierUtils.padding(focusClickable(base, selected, onClick, null, null, null, composer, 0, 28), 8.0F), 0L, 0L, null,
                null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262140);
    }

    /** The panel "Aufnahmen …" opens: the player's recordings dialog (PlayerScreens.RecordingsDialog) under the name RecordingsContent calls it by. */
    public static void recordingsPanel(PlayerViewModel viewModel, Action onPlay, Action onDismiss, Composer composer, int changed) {
        PlayerScreens.RecordingsDialog(viewModel, onPlay, onDismiss, composer, changed);
    }
}
