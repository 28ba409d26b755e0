/*
 * Despite the class name, returns a RowMeasurePolicy of kind MeasurePolicy.COLUMN with the given
 * arrangement and horizontal alignment. composer and changed are not read.
 */
package unnamed;

/** Stands in for the UI toolkit: the column measure policy under the name the channel rows call it by. */
public final class RowLayouts {
    private RowLayouts() {
    }

    public static RowMeasurePolicy columnMeasurePolicy(Arrangements arrangement, AlignmentBias horizontal, Composer composer, int changed) {
        return new RowMeasurePolicy(MeasurePolicy.COLUMN, arrangement, horizontal);
    }
}
