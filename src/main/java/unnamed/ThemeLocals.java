/*
 * Re-exports Locals.colors, read once when the class initialises.
 */
package unnamed;

/** Stands in for the UI toolkit: the colour theme's composition local under the name the channel management reads. */
public final class ThemeLocals {
    public static final CompositionLocal localColors = Locals.colors;

    private ThemeLocals() {
    }
}
