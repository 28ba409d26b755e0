package unnamed;

/** Stands in for the UI toolkit: the clickable (and selectable) modifier; selected is only drawn by the caller. */
public final class Clickables {
    public static UiModifier clickable(UiModifier m, boolean selected, Action onClick, Object role, Object indication, Object source,
                                       Composer composer, int changed, int defaults) {
        return UiModifier.clickable(m, onClick);
    }
}
