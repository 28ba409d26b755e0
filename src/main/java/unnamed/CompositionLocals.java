package unnamed;

/** Stands in for the UI toolkit: the URI handler local that ComposeContentView provides at its root. */
public final class CompositionLocals {
    public static final CompositionLocal URI_HANDLER = new CompositionLocal(null);
}
