/*
 * Holds lines and their end offsets as parallel arrays, stored as given with no copy or length
 * check.
 */
package unnamed;

/** A text's line layout: its lines and the offset where each ends. */
public final class TextLayout {
    public final Object[] lines;
    public final int[] lineEnds;

    public TextLayout(Object[] lines, int[] lineEnds) {
        this.lines = lines;
        this.lineEnds = lineEnds;
    }
}
