/*
 * Pure aliases: both constants point to the single Arrangements.TOP object, because
 * Arrangements.START is itself TOP.
 */
package unnamed;

/** Stands in for the UI toolkit: the arrangements at the start of a row and the top of a column, under the name some screens read them by. */
public final class Alignments {
    public static final Arrangements HORIZONTAL_START = Arrangements.START, VERTICAL_TOP = Arrangements.TOP;

    private Alignments() {
    }
}
