/*
 * Two fixed alignments, both with horizontal bias -1. startAlignment has vertical bias -1 and
 * endAlignment vertical bias 0.
 */
package unnamed;

/** Stands in for the UI toolkit: a row's vertical alignment under the names the channel management (GroupManagerScreen) reads. */
public final class RowAlignment extends AlignmentBias {
    public static final RowAlignment startAlignment = new RowAlignment(-1f, -1f), endAlignment = new RowAlignment(-1f, 0f);

    public RowAlignment(float horizontal, float vertical) {
        super(horizontal, vertical);
    }
}
