/*
 * Each call returns a fresh ColumnPolicy built only from the arrangement and the alignment,
 * exactly as the other column policy factories do.
 */
package unnamed;

/** Stands in for the UI toolkit: the column and row measure policies under the names some screens call them by. */
public final class ColumnPolicies {
    private ColumnPolicies() {
    }

    public static ColumnPolicy columnPolicy(Arrangements arrangement, AlignmentBias horizontal, Composer composer, int changed) {
        return new ColumnPolicy(arrangement, horizontal);
    }
}
