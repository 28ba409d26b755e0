/*
 * Forwards every argument unchanged to Clickables.clickable, so selected styling and click
 * handling work exactly as they do there. The private constructor leaves only the static call.
 */
package unnamed;

/** The clickable modifier (Clickables.clickable) under the name SettingsPerformanceSection calls it by. */
public final class ClickModifiers {
    private ClickModifiers() {
    }

    public static UiModifier clickable(UiModifier m, boolean selected, Action onClick, Object role, Object indication, Object source, Composer composer, int changed, int defaults) {
        return Clickables.clickable(m, selected, onClick, role, indication, source, composer, changed, defaults);
    }
}
