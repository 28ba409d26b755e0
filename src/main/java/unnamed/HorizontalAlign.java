/*
 * The vertical part is NaN, so only the horizontal bias counts; e.g. -1 aligns at the start.
 */
package unnamed;

/** Stands in for the UI toolkit: a horizontal alignment (a bias from -1 start to 1 end). */
public final class HorizontalAlign extends AlignmentBias {
    public HorizontalAlign(float bias) {
        super(bias, Float.NaN);
    }
}
