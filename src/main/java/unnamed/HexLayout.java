/*
 * Builds a column measure policy from an arrangement and a horizontal alignment; columnPolicy
 * takes but does not use its composer and flags, and makes a new instance on each call.
 */
package unnamed;

/** Stands in for the UI toolkit: a column's measure policy under the name some screens take it by. */
public final class HexLayout extends MeasurePolicy {
    public HexLayout(Arrangements arrangement, AlignmentBias horizontal) {
        super(COLUMN, arrangement, horizontal, false);
    }

    public static HexLayout columnPolicy(Arrangements arrangement, AlignmentBias horizontal, Composer composer, int changed) {
        return new HexLayout(arrangement, horizontal);
    }
}
