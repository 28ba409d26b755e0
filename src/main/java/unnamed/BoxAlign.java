/*
 * Two-axis alignment that passes its horizontal and vertical bias unchanged to AlignmentBias.
 */
package unnamed;

/** Stands in for the UI toolkit: a two-dimensional alignment in a box. */
public final class BoxAlign extends AlignmentBias {
    public BoxAlign(float horizontal, float vertical) {
        super(horizontal, vertical);
    }
}
