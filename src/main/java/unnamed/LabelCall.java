/*
 * Captures every argument of showLabel, so that invoking the block with a composer composes the
 * label again with identical inputs.
 */
package unnamed;

/** Restart block of TvScreensKt.showLabel: composes it again with the same arguments. */
public final class LabelCall implements SuspendFunction2 {
    public final String text;
    public final boolean selected;
    public final FocusHandle focus;
    public final ClickAction action;
    public final int changed;
    public final int defaults;

    public LabelCall(String text, boolean selected, FocusHandle focus, ClickAction action, int changed, int defaults) {
        this.text = text;
        this.selected = selected;
        this.focus = focus;
        this.action = action;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The first argument must be a UiComposer, or the cast throws ClassCastException.
        UiComposer c = (UiComposer) composer;
        // The changed argument passed to invoke is not used. The stored mask, ORed with 1 and run
        // through updateChangedFlags, is passed instead.
        TvScreensKt.showLabel(text, selected, focus, action, c, CoroutineUtils.updateChangedFlags(this.changed | 1), defaults);
        return UnitObject.UNIT;
    }
}
