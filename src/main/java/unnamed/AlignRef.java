/*
 * Builds a box measure policy by passing the BOX kind, null for the second argument, the given
 * alignment and the minimum-propagation flag to MeasurePolicy.
 */
package unnamed;

/** Stands in for the UI toolkit: a box's measure policy under the name some screens take it by. */
public final class AlignRef extends MeasurePolicy {
    public AlignRef(AlignmentBias alignment, boolean propagateMin) {
        super(BOX, null, alignment, propagateMin);
    }
}
