/*
 * Builds rounded shapes from a radius by delegating to Shape.rounded, and the class has no
 * instances.
 */
package unnamed;

/** Stands in for the UI toolkit: rounded corner shapes under the name some screens call them by. */
public final class CornerShapes {
    private CornerShapes() {
    }

    public static Shape rounded(float radius) {
        return Shape.rounded(radius);
    }
}
