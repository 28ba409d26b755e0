/*
 * Hands the gap to the base class with the start kind and keeps the alignment only as a field.
 */
package unnamed;

/** Stands in for the UI toolkit: children from the start with a fixed gap (dp) between them. */
public final class SpacedArrangement extends Arrangements {
    public final AlignmentLambda alignment;

    public SpacedArrangement(float space, AlignmentLambda alignment) {
        super(START_KIND, space);
        this.alignment = alignment;
    }
}
