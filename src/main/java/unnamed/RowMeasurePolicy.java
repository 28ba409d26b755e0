/*
 * Passes the kind, arrangement and alignment straight to MeasurePolicy and always gives false as
 * its last argument.
 */
package unnamed;

/** Stands in for the UI toolkit: a column's measure policy under the name the channel rows take it by. */
public final class RowMeasurePolicy extends MeasurePolicy {
    public RowMeasurePolicy(byte kind, Arrangements arrangement, AlignmentBias alignment) {
        super(kind, arrangement, alignment, false);
    }
}
