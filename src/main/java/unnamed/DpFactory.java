/*
 * dp returns a new Dp on every call; shapes are neither cached nor shared.
 */
package unnamed;

/** Stands in for the UI toolkit: rounded-corner shapes (Dp) under the name some screens make them by. */
public final class DpFactory {
    private DpFactory() {
    }

    public static Dp dp(float radius) {
        return new Dp(radius);
    }
}
