/*
 * Builds a Shape from the radius, passing false as the shape's second argument.
 */
package unnamed;

/** Stands in for the UI toolkit: a shape with rounded corners of the given radius (dp), under the name some screens take it by. */
public final class Dp extends Shape {
    public Dp(float radius) {
        super(radius, false);
    }
}
