/*
 * Forwards to Columns.columnMeasurePolicy after casting the composer, and the private constructor
 * leaves the class holding only static methods.
 */
package unnamed;

/** The column measure policy (Columns.columnMeasurePolicy) under the short name some settings files call it by. */
public final class fy {
    private fy() {
    }

    public static hy a(Arrangements arrangement, AlignmentBias alignment, f91 composer, int changed) {
        return Columns.columnMeasurePolicy(arrangement, alignment, (Composer) composer, changed);
    }
}
