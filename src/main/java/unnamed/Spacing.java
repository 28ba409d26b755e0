/*
 * Passes the gap to Arrangements with the start kind and keeps the AlignLambda as a field.
 */
package unnamed;

/** Stands in for the UI toolkit: an arrangement with a fixed space (dp) between the children, from the start. */
public final class Spacing extends Arrangements {
    public final AlignLambda alignment;

    public Spacing(float space, AlignLambda alignment) {
        super(START_KIND, space);
        this.alignment = alignment;
    }
}
