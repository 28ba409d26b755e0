/*
 * Holds three composition-local references. OWNER is a new local built from null. URI_HANDLER is
 * the very instance in CompositionLocals, so lookups under either name resolve alike. localDensity
 * is an ItemStyle of kind 0 built from null.
 */
package unnamed;

/** Stands in for the UI toolkit: the lifecycle owner's and the URI handler's composition locals under the name PlayerScreens reads them by. */
public final class UiLocals {
    public static final CompositionLocal OWNER = new CompositionLocal(null);
    public static final CompositionLocal URI_HANDLER = CompositionLocals.URI_HANDLER;

    private UiLocals() {
    }

    // s5c (ActionDispatcher kind 13): the density's local under this name.
    static final ItemStyle localDensity = new ItemStyle(null, (byte) 0);
}
