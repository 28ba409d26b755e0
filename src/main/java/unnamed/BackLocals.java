/*
 * Holds one shared CompositionLocal instance, built with null, which providers and readers must
 * use alike to meet.
 */
package unnamed;

/** Stands in for the UI toolkit: the composition local of the back-pressed dispatcher owner (the activity is found from the context). */
public final class BackLocals {
    public static final CompositionLocal OWNER = new CompositionLocal(null);
}
