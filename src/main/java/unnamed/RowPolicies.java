/*
 * Static factories for row measure policies built from an arrangement and a vertical alignment.
 * rowPolicy gives a RowPolicy, while measurePolicy and rowMeasurePolicy give a RowMeasurePolicy of
 * kind MeasurePolicy.ROW. Because rowMeasurePolicy delegates to measurePolicy, the two names
 * always build the same kind of policy.
 */
package unnamed;

/** Stands in for the UI toolkit: the row measure policy under the name some screens call it by. */
public final class RowPolicies {
    /**
     * A private constructor means the class is only reached through its static methods.
     */
    private RowPolicies() {
    }

    public static RowPolicy rowPolicy(Arrangements arrangement, AlignmentBias vertical, Composer composer, int changed) {
        return new RowPolicy(arrangement, vertical);
    }

    // options (ComposeLambda kind 3): the row measure policy under this name.
    public static RowMeasurePolicy measurePolicy(Arrangements arrangement, AlignmentBias vertical, Composer composer, int changed) {
        return new RowMeasurePolicy(MeasurePolicy.ROW, arrangement, vertical);
    }

    // account (SettingsScreenLambda2): the row policy under this name and type.
    public static RowMeasurePolicy rowMeasurePolicy(Arrangements arrangement, AlignmentBias vertical, Composer composer, int changed) {
        return measurePolicy(arrangement, vertical, composer, changed);
    }
}
