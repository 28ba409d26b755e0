/*
 * Builds a clickable modifier by first wrapping it in a background and a border when selected,
 * then attaching onClick.
 */
package unnamed;

/**
 * Stands in for the UI toolkit: the clickable (and selectable) modifier. Selected draws as the
 * app's card modifier (PlayerScreens.buildCardModifier) draws it: a 10 % accent background and a
 * 40 % accent border.
 */
public final class Clickables {
    public static UiModifier clickable(UiModifier m, boolean selected, Action onClick, Object role, Object indication, Object source,
                                       Composer composer, int changed, int defaults) {
        if (selected) {
            // The accent is read from the composition's colours only when selected, so an
            // unselected item never reads that local.
            long accent = ((AppColors) composer.consume(LocalColors.CURRENT)).accent;
            // The background is applied before the border, and both use the same 8-unit rounded
            // shape so their edges line up.
            m = UiModifier.border(UiModifier.background(m, TimeValue.withAlpha(0.1f, accent), Shape.rounded(8f)), 1f,
                    TimeValue.withAlpha(0.4f, accent), Shape.rounded(8f));
        }
        return UiModifier.clickable(m, onClick);
    }
}
