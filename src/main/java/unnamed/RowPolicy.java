package unnamed;

/** Stands in for the UI toolkit: a row's measure policy. */
public final class RowPolicy extends MeasurePolicy {
    public RowPolicy(Arrangements arrangement, AlignmentBias vertical) {
        super(ROW, arrangement, vertical, false);
    }
}
