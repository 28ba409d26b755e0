/*
 * Restart block that keeps every argument of an ActionButton call so the button can be drawn again
 * with them.
 */
package unnamed;

/** Restarts OnboardingScreen.ActionButton with its arguments. */
public final class ActionBlock {
    public final String label;
    public final IntroState style;
    public final boolean primary;
    public final UiModifier modifier;
    public final Action onClick;
    public final int changed, defaults;

    public ActionBlock(String label, IntroState style, boolean primary, UiModifier modifier, Action onClick, int changed, int defaults) {
        this.label = label;
        this.style = style;
        this.primary = primary;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    public Object invoke(Composer composer, int force) {
        // changed | 1 sets bit 0 of the stored change flags; e.g. 6 becomes 7. The force parameter
        // is not read.
        OnboardingScreen.ActionButton(label, style, primary, modifier, onClick, composer, changed | 1, defaults);
        return UnitObject.UNIT;
    }
}
