/*
 * Like VerticalAlign but open to subclasses: the horizontal bias is NaN and only the vertical bias
 * is set.
 */
package unnamed;

/** Stands in for the UI toolkit: a vertical alignment (bias -1 top to 1 bottom). */
public class VerticalAlignment extends AlignmentBias {
    public VerticalAlignment(float bias) {
        super(Float.NaN, bias);
    }
}
