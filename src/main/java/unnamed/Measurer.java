/*
 * A box policy with a null arrangement, which is safe to leave null because measure's box branch
 * never reads it.
 */
package unnamed;

/** Stands in for the UI toolkit: a box's measure policy under the name IntroScreen takes it by. */
public final class Measurer extends MeasurePolicy {
    public Measurer(AlignmentBias alignment, boolean propagateMin) {
        super(BOX, null, alignment, propagateMin);
    }
}
