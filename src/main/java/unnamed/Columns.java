/*
 * Another column policy factory: it returns a new ColumnPolicy from the arrangement and alignment,
 * with the composer and mask playing no part.
 */
package unnamed;

/** Stands in for the UI toolkit: the column layout's measure policy. */
public final class Columns {
    public static ColumnPolicy columnMeasurePolicy(Arrangements arrangement, AlignmentBias horizontal, Composer composer, int changed) {
        return new ColumnPolicy(arrangement, horizontal);
    }
}
