/*
 * Describes a main-axis arrangement as a kind code plus a fixed gap in dp, with shared constant
 * instances under several alias names. arrange turns child sizes into start positions. It uses the
 * pixel gap it is given, not the space field, so the caller converts dp. spacedBy always uses the
 * start kind, so a spaced arrangement packs its children at the start.
 */
package unnamed;

/** Stands in for the UI toolkit: how a row or column spreads its children along its main axis. */
public class Arrangements {

    public static final byte START_KIND = 0, CENTER_KIND = 1, END_KIND = 2, BETWEEN_KIND = 3, EVENLY_KIND = 4, AROUND_KIND = 5;
    public static final Arrangements TOP = new Arrangements(START_KIND, 0f);
    public static final Arrangements START = TOP, start = TOP, top = TOP;
    public static final Arrangements CENTER = new Arrangements(CENTER_KIND, 0f);
    public static final Arrangements END = new Arrangements(END_KIND, 0f);
    public static final Arrangements SPACE_BETWEEN = new Arrangements(BETWEEN_KIND, 0f);
    public static final Arrangements SPACE_EVENLY = new Arrangements(EVENLY_KIND, 0f);
    public static final Arrangements SPACE_AROUND = new Arrangements(AROUND_KIND, 0f);
    public final byte kind;
    /** Fixed gap between children, in dp. */
    public final float space;

    public Arrangements(byte kind, float space) {
        this.kind = kind;
        this.space = space;
    }

    /**
     * Example: spacedBy(8f) keeps 8 dp between children and leaves all leftover space after the
     * last one.
     */
    public static Arrangements spacedBy(float space) {
        return new Arrangements(START_KIND, space);
    }

    /** Positions of children with the given main sizes in size; gap px between them. */
    final int[] arrange(int size, int[] sizes, int gap) {
        // used is the children's sizes plus the gaps between them. n - 1 is clamped at 0, so zero
        // children mean zero gaps.
        int n = sizes.length, used = gap * Math.max(0, n - 1), pos;
        for (int s : sizes) {
            used += s;
        }
        // Overflow is clamped to 0 free space, so children that do not fit pack from 0 with only
        // the gap, whatever the kind.
        int free = Math.max(0, size - used);
        float step = gap, at;
        switch (kind) {
            case CENTER_KIND: at = free / 2f; break;
            case END_KIND: at = free; break;
            // Space between: size 100, sizes {20,20,20}, gap 0 give free 40, step 20 and positions
            // 0, 40, 80. A single child gets no extra step and sits at 0.
            case BETWEEN_KIND: at = 0; step += n > 1 ? free / (float) (n - 1) : 0; break;
            // Space evenly: n children leave n + 1 equal shares. Sizes {20,20} in 100 give free
            // 60, at 20, step 20 and positions 20, 60.
            case EVENLY_KIND: at = free / (float) (n + 1); step += at; break;
            // Space around: each child gets half a share on each side. Sizes {20,20} in 100 give
            // at 15, step 30 and positions 15, 65.
            case AROUND_KIND: at = n > 0 ? free / (2f * n) : 0; step += 2 * at; break;
            default: at = 0;
        }
        int[] out = new int[n];
        for (int i = 0; i < n; i++) {
            // Only the running float position is rounded, each time afresh, so fractional shares
            // do not pile up rounding error.
            out[i] = Math.round(at);
            at += sizes[i] + step;
        }
        return out;
    }

    // The names the TV screens (TvScreensKt) read them by.
    public static final Arrangements COLUMN_TOP = TOP, COLUMN_CENTER = CENTER, ROW_START = START;

    // settings (SettingsSectionContent2): a column from the top.
    public static final Arrangements DEFAULT = TOP;

    // options (ComposeLambda kind 3): a row's default arrangement (start).
    public static final Arrangements DEFAULT_ARRANGEMENT = START;
}
