/*
 * A measure policy fixed to the COLUMN direction, built with the given arrangement and alignment
 * and false for the base's last flag.
 */
package unnamed;

/** Stands in for the UI toolkit: a column's measure policy. */
public final class ColumnPolicy extends MeasurePolicy implements hy, LayoutPolicy {
    public ColumnPolicy(Arrangements arrangement, AlignmentBias horizontal) {
        super(COLUMN, arrangement, horizontal, false);
    }
}
