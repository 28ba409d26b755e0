/*
 * Builds an alignment bias with the horizontal bias set to NaN and only the vertical one given.
 */
package unnamed;

/** Stands in for the UI toolkit: a vertical alignment (a bias from -1 top to 1 bottom). */
public final class VerticalAlign extends AlignmentBias {
    public VerticalAlign(float bias) {
        super(Float.NaN, bias);
    }
}
