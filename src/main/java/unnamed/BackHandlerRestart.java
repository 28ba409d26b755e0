/*
 * Calls Composables.BackHandler again with the arguments captured at construction, so the handler
 * can be recomposed by itself.
 */
package unnamed;

/** Recomposes BackHandler with its arguments. */
public final class BackHandlerRestart implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean enabled;
    public final Action onBack;
    public final int changed;
    public final int defaults;

    public BackHandlerRestart(boolean enabled, Action onBack, int changed, int defaults) {
        this.enabled = enabled;
        this.onBack = onBack;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // ORs 1 into the changed mask on every restart, so a mask of 6 is passed as 7; the second
        // argument is ignored.
        Composables.BackHandler(enabled, onBack, (Composer) composer, changed | 1, defaults);
        return UnitObject.UNIT;
    }
}
