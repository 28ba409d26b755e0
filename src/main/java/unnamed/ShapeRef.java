/*
 * Offers one shared rectangle; the private constructor keeps it the only instance.
 */
package unnamed;

/** Stands in for the UI toolkit: the plain rectangle shape under the type name some screens take it by. */
public final class ShapeRef extends Shape {
    public static final ShapeRef RECTANGLE = new ShapeRef();

    private ShapeRef() {
        super(0f, false);
    }
}
