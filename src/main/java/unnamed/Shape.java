/*
 * Keeps one corner radius in dp, or a round flag, and radiusPx turns it into pixels.
 */
package unnamed;

/** Stands in for the UI toolkit: a shape: a rectangle with rounded corners (radius in dp, or half the short side). */
public class Shape {
    public static final Shape RECT = new Shape(0f, false);
    public static final Shape CIRCLE = new Shape(0f, true);
    public final float radius;
    public final boolean round;

    public Shape(float radius, boolean round) {
        this.radius = radius;
        this.round = round;
    }

    public static Shape rounded(float radius) {
        return new Shape(radius, false);
    }

    final float radiusPx(float w, float h, float density) {
        // A round shape on 80 by 40 gives 20 whatever the density; radius 8 at density 2 gives 16.
        return round ? Math.min(w, h) / 2f : radius * density;
    }
}
