/*
 * A measure policy fixed to kind ROW and false as the base class's last argument, typed as x93 as
 * well.
 */
package unnamed;

/** Stands in for the UI toolkit: a row's measure policy. */
public final class RowPolicy extends MeasurePolicy implements x93 {
    public RowPolicy(Arrangements arrangement, AlignmentBias vertical) {
        super(ROW, arrangement, vertical, false);
    }
}
