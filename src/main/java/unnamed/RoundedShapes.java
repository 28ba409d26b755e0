package unnamed;

/** Stands in for the UI toolkit: rounded corner shapes (radius in dp). */
public final class RoundedShapes {
    public static Shape roundedCorner(float radius) {
        return Shape.rounded(radius);
    }
}
