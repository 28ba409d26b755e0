/*
 * Replays one keyed item into a composer. invoke casts its first argument to UiComposer and passes
 * the value, key, theme and modifier captured at construction to MathUtils.keyedItem.
 */
package unnamed;

public final class ComposeUpdater implements SuspendFunction2 {
    public final Object value;
    public final int key;
    public final ItemPool theme;
    public final ClickAction modifier;
    public final int changedFlags;

    public ComposeUpdater(Object value, int key, ItemPool theme, ClickAction modifier, int changedFlags) {
        this.value = value;
        this.key = key;
        this.theme = theme;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer) composerArg;
        // Bit 0 is forced on in the stored flags before they go through
        // FlowUtils.updateChangedFlags. The changedArg passed in is ignored.
        int changed = FlowUtils.updateChangedFlags(this.changedFlags | 1);
        MathUtils.keyedItem(this.value, this.key, this.theme, this.modifier, composer, changed);
        return UnitObject.UNIT;
    }
}
