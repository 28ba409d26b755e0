/*
 * The class is not final, so other brush types can extend it; DEFAULT is one shared instance.
 */
package unnamed;

/** Stands in for the UI toolkit: a brush; DEFAULT is none. */
public class Brush {
    public static final Brush DEFAULT = new Brush();
}
