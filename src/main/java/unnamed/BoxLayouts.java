/*
 * Builds measure policies for box and row layouts. Every method returns a new object and keeps no
 * state, so nothing is carried across recompositions.
 */
package unnamed;

/** Stands in for the UI toolkit: the row layout's measure policy under the name some screens call it by. */
public final class BoxLayouts {
    private BoxLayouts() {
    }

    /**
     * The composer and the changed flags are not read.
     */
    public static BoxMeasure rememberBox(Arrangements arrangement, AlignmentBias vertical, Composer composer, int changed) {
        return new BoxMeasure(arrangement, vertical);
    }

    /** A box's measure policy under the name IntroScreen calls it by (player area). */
    public static Measurer measurePolicy(AlignmentBias alignment, boolean propagateMin) {
        // propagateMin is passed to Measurer as given.
        return new Measurer(alignment, propagateMin);
    }

    /** The row measure policy under the name the channel rows (ScreenSetup.channelRow) call it by. */
    public static BoxMeasurePolicy rowMeasurePolicy(Arrangements arrangement, AlignmentBias vertical, Composer composer, int changed) {
        return new BoxMeasurePolicy(arrangement, vertical);
    }
}
