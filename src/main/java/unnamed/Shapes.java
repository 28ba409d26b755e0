/*
 * Forwards to Shape and MeasurePolicy without change; CIRCLE is the very same Shape.CIRCLE
 * instance, so reference comparisons between the two agree.
 */
package unnamed;

/** Stands in for the UI toolkit: the shapes under the name some screens read them by. */
public final class Shapes {
    public static final Shape CIRCLE = Shape.CIRCLE;

    public static Shape rounded(float radius) {
        return Shape.rounded(radius);
    }

    public static MeasurePolicy boxMeasurePolicy(AlignmentBias alignment, boolean propagateMin) {
        return MeasurePolicy.box(alignment, propagateMin);
    }
}
