/*
 * Holds shared composition-local keys as static constants, each built once when the class loads.
 */
package unnamed;

/** Stands in for the UI toolkit: the URI handler local that ComposeContentView provides at its root. */
public final class CompositionLocals {
    /**
     * Its default is null, so reading it where nothing provides it yields null.
     */
    public static final CompositionLocal URI_HANDLER = new CompositionLocal(null);

    // pieces (CommonUtils.rememberContentScope): Compose's LocalDensity; nothing provides it, so it reads its default.
    public static final CompositionLocal LOCAL_DENSITY = new CompositionLocal(androidx.compose.ui.unit.DensityKt.Density(1f, 1f));
}
