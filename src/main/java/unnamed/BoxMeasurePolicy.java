/*
 * Set up the same way as BoxMeasure but as a separate type: ROW direction, the given arrangement
 * and vertical alignment, and false as the last flag.
 */
package unnamed;

/** Stands in for the UI toolkit: a row's measure policy under the name the channel rows take it by. */
public final class BoxMeasurePolicy extends MeasurePolicy {
    public BoxMeasurePolicy(Arrangements arrangement, AlignmentBias vertical) {
        super(ROW, arrangement, vertical, false);
    }
}
