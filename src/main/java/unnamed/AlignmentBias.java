/*
 * Describes where a child sits inside leftover space as one bias per axis. The offset method turns
 * one bias and a free pixel count into a pixel shift. NaN marks an axis this alignment does not
 * set, as in the row-only and column-only constants.
 */
package unnamed;

/** Stands in for the UI toolkit: an alignment as biases from -1 (start, top) to 1 (end, bottom); NaN where unused. */
public class AlignmentBias implements HorizontalAlignment {
    public static final AlignmentBias TOP_START = new AlignmentBias(-1f, -1f);
    public static final AlignmentBias CENTER = new AlignmentBias(0f, 0f);
    public static final AlignmentBias START = new AlignmentBias(-1f, Float.NaN);
    public static final AlignmentBias CENTER_HORIZONTALLY = new AlignmentBias(0f, Float.NaN);
    public static final AlignmentBias END = new AlignmentBias(1f, Float.NaN);
    public static final AlignmentBias TOP = new AlignmentBias(Float.NaN, -1f);
    public static final AlignmentBias CENTER_VERTICALLY = new AlignmentBias(Float.NaN, 0f);
    public static final AlignmentBias BOTTOM = new AlignmentBias(Float.NaN, 1f);
    public final float horizontal, vertical;

    public AlignmentBias(float horizontal, float vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    /**
     * Maps bias -1..1 linearly onto 0..free. With free 30, bias 1 gives round(30 * 2 / 2) = 30,
     * bias 0 gives 15 and bias -1 gives 0. A NaN bias gives 0, the same result as start.
     */
    static int offset(float bias, int free) {
        return Float.isNaN(bias) ? 0 : Math.round(free * (1f + bias) / 2f);
    }
}
