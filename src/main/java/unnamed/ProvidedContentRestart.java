/*
 * Holds ProvideContent's arguments so that it can run again with the composer passed to invoke.
 */
package unnamed;

/** Recomposes ProvideContent with its arguments. */
public final class ProvidedContentRestart implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ProvidedValue value;
    public final ComposableBlock content;
    public final int changed;
    public final byte kind;

    public ProvidedContentRestart(ProvidedValue value, ComposableBlock content, int changed, byte kind) {
        this.value = value;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Bit 1 is set in the stored flags, which are passed as they are, without
        // updateChangedFlags.
        Composables.ProvideContent(value, content, (Composer) composer, changed | 1);
        return UnitObject.UNIT;
    }
}
