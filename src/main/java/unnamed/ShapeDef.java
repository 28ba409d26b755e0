/*
 * Keeps a start-aligned gap in its base class and stores the CornerSpec beside it for readers.
 */
package unnamed;

/** Stands in for the UI toolkit: an arrangement with a fixed gap (dp) between the children, under the name the channel management reads. */
public final class ShapeDef extends Arrangements {
    public final CornerSpec alignment;

    public ShapeDef(float space, CornerSpec alignment) {
        super(START_KIND, space);
        this.alignment = alignment;
    }
}
