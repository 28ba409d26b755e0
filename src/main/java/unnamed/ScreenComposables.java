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
}
