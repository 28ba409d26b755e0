/*
 * Row measure policy: it fixes the direction to ROW and passes the arrangement, the vertical
 * alignment and false to MeasurePolicy.
 */
package unnamed;

/** Stands in for the UI toolkit: a row's measure policy under the name some screens take it by. */
public final class BoxMeasure extends MeasurePolicy {
    public BoxMeasure(Arrangements arrangement, AlignmentBias vertical) {
        super(ROW, arrangement, vertical, false);
    }
}
