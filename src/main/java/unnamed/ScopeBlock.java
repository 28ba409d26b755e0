/*
 * Keeps the arguments of an OnboardingPager call and, each time it is invoked, calls
 * OnboardingPager again with them on the given composer, always returning Unit.
 */
package unnamed;

import java.util.List;

/** Kind 4: restarts OnboardingScreen.OnboardingPager with its arguments. */
public final class ScopeBlock {
    public final Painter painter;
    public final List pages;
    public final IntroState style;
    public final Action onFinish;
    public final int changed;
    public final byte kind;

    public ScopeBlock(Painter painter, List pages, IntroState style, Action onFinish, int changed, byte kind) {
        this.painter = painter;
        this.pages = pages;
        this.style = style;
        this.onFinish = onFinish;
        this.changed = changed;
        this.kind = kind;
    }

    public Object invoke(Composer composer, int force) {
        // changed | 1 sets the lowest bit of the mask, so 6 becomes 7. This marks the restarted
        // call as forced.
        OnboardingScreen.OnboardingPager(painter, pages, style, onFinish, composer, changed | 1);
        return UnitObject.UNIT;
    }
}
