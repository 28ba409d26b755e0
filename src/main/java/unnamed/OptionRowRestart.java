/*
 * Calls Composables.OptionRow again with the four captured arguments and the given composer, then
 * returns Unit.
 */
package unnamed;

/** Recomposes OptionRow with its arguments. */
public final class OptionRowRestart implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String title;
    public final String selected;
    public final java.util.List options;
    public final ContentSlot onSelect;
    public final int changed;

    public OptionRowRestart(String title, String selected, java.util.List options, ContentSlot onSelect, int changed) {
        this.title = title;
        this.selected = selected;
        this.options = options;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Unlike OptionListRestore, the stored flags are only OR-ed with 1 and not passed through
        // updateChangedFlags, e.g. 4 becomes 5; the second invoke argument is ignored.
        Composables.OptionRow(title, selected, options, onSelect, (Composer) composer, changed | 1);
        return UnitObject.UNIT;
    }
}
