/*
 * Both methods return Shape.rounded with the same radius, so the two names are interchangeable.
 */
package unnamed;

/** Stands in for the UI toolkit: rounded corner shapes (radius in dp). */
public final class RoundedShapes {
    public static Shape roundedCorner(float radius) {
        return Shape.rounded(radius);
    }

    /** roundedCorner under the name the channel rows call it by. */
    public static Shape rounded(float radius) {
        return roundedCorner(radius);
    }
}
