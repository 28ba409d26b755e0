/*
 * Keeps the arguments of a showSectionCard call and, when invoked with a composer, calls
 * showSectionCard again with them. The stored changed mask gets bit 0 set and passes through
 * updateChangedFlags, while defaults passes through unchanged.
 */
package unnamed;

/** Restart block of TvScreensKt.showSectionCard: composes it again with the same arguments. */
public final class SectionCardCall implements SuspendFunction2 {
    public final String title;
    public final ClickAction onBack;
    public final boolean wide;
    public final ComposableLambda content;
    public final int changed;
    public final int defaults;

    public SectionCardCall(String title, ClickAction onBack, boolean wide, ComposableLambda content, int changed, int defaults) {
        this.title = title;
        this.onBack = onBack;
        this.wide = wide;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        // For example, a stored changed of 6 becomes 7 before updateChangedFlags.
        TvScreensKt.showSectionCard(title, onBack, wide, content, c, CoroutineUtils.updateChangedFlags(this.changed | 1), defaults);
        return UnitObject.UNIT;
    }
}
