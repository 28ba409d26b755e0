/*
 * An alignment bias with only a horizontal part; the vertical part is NaN. centerAlignment uses a
 * horizontal bias of 0.
 */
package unnamed;

/** Stands in for the UI toolkit: a column's horizontal alignment under the name the channel management (GroupManagerScreen) reads. */
public final class ColumnAlignment extends AlignmentBias {
    public static final ColumnAlignment centerAlignment = new ColumnAlignment(0f);

    public ColumnAlignment(float horizontal) {
        super(horizontal, Float.NaN);
    }
}
