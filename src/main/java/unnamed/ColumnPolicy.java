package unnamed;

/** Stands in for the UI toolkit: a column's measure policy. */
public final class ColumnPolicy extends MeasurePolicy {
    public ColumnPolicy(Arrangements arrangement, AlignmentBias horizontal) {
        super(COLUMN, arrangement, horizontal, false);
    }
}
