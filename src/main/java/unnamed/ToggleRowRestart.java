/*
 * Holds ToggleRow's arguments and calls ToggleRow again with them when invoked with a composer;
 * the second argument is ignored.
 */
package unnamed;

/** Recomposes ToggleRow with its arguments. */
public final class ToggleRowRestart implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String label;
    public final boolean checked;
    public final ContentSlot onToggle;
    public final int changed;

    public ToggleRowRestart(String label, boolean checked, ContentSlot onToggle, int changed) {
        this.label = label;
        this.checked = checked;
        this.onToggle = onToggle;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // changed | 1 sets the low bit whatever mask was stored: 4 becomes 5, and 5 stays 5.
        Composables.ToggleRow(label, checked, onToggle, (Composer) composer, changed | 1);
        return UnitObject.UNIT;
    }
}
