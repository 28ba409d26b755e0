/*
 * Keeps a SettingsCard call's title and content and, when invoked, casts the first argument to
 * Composer and calls SettingsCard again with them.
 */
package unnamed;

/** Recomposes SettingsCard with its arguments. */
public final class SectionCardRestart implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final byte kind;
    public final int changed;
    public final String title;
    public final ComposableBlock content;

    public SectionCardRestart(byte kind, int changed, String title, ComposableBlock content) {
        this.kind = kind;
        this.changed = changed;
        this.title = title;
        this.content = content;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The stored mask with bit 0 set is passed, so 4 becomes 5.
        Composables.SettingsCard(title, content, (Composer) composer, changed | 1);
        return UnitObject.UNIT;
    }
}
