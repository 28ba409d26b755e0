/*
 * Lays out a node's children as a column, a row or a box. A box measures every child, grows to fit
 * the largest and aligns each child by its own ALIGN modifier or else by the policy. Columns and
 * rows measure in two passes: unweighted children first, then weighted children sharing the
 * remaining space in proportion. The arrangement then spaces the children along the main axis and
 * the alignment offsets them across it. Child positions are written into each child's x and y, and
 * the node's size is returned as {width, height}.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Stands in for the UI toolkit: the measure policies of column, row and box layouts. measure
 * sizes a node's children within the given constraints (px, Integer.MAX_VALUE for none), places
 * them relative to the node's content origin and returns the content size.
 */
public class MeasurePolicy {
    /**
     * Codes held in kind; measure treats any value other than BOX or COLUMN as a row.
     */
    public static final byte COLUMN = 0, ROW = 1, BOX = 2;
    /**
     * Marks an unbounded constraint. Weights take effect only along a bounded main axis.
     */
    static final int INF = Integer.MAX_VALUE;
    public final byte kind;
    public final Arrangements arrangement;
    public final AlignmentBias alignment;
    public final boolean propagateMin;

    public MeasurePolicy(byte kind, Arrangements arrangement, AlignmentBias alignment, boolean propagateMin) {
        this.kind = kind;
        this.arrangement = arrangement;
        this.alignment = alignment;
        this.propagateMin = propagateMin;
    }

    public static MeasurePolicy column(Arrangements arrangement, AlignmentBias horizontal) {
        return new MeasurePolicy(COLUMN, arrangement, horizontal, false);
    }

    public static MeasurePolicy row(Arrangements arrangement, AlignmentBias vertical) {
        return new MeasurePolicy(ROW, arrangement, vertical, false);
    }

    public static MeasurePolicy box(AlignmentBias alignment, boolean propagateMin) {
        // Arrangements.TOP only fills the field, since the box branch of measure never reads
        // arrangement.
        return new MeasurePolicy(BOX, Arrangements.TOP, alignment, propagateMin);
    }

    static int clamp(int v, int min, int max) {
        // min wins when it exceeds max, so clamp(5, 10, 8) returns 10.
        return Math.max(min, Math.min(v, max));
    }

    int[] measure(UiNode node, int minW, int maxW, int minH, int maxH, float density) {
        ArrayList<UiNode> kids = node.kids;
        int n = kids.size();
        if (kind == BOX) {
            int w = minW, h = minH;
            for (UiNode k : kids) {
                // Without propagateMin each child gets a zero minimum and may be smaller than the
                // box; with it, each child must meet the box's own minimum.
                k.measure(propagateMin ? minW : 0, maxW, propagateMin ? minH : 0, maxH, density);
                w = Math.max(w, k.width);
                h = Math.max(h, k.height);
            }
            // Starting from minW and minH keeps the box at least its minimum even with no
            // children; clamping then caps it at the maximum.
            w = clamp(w, minW, maxW);
            h = clamp(h, minH, maxH);
            for (UiNode k : kids) {
                UiModifier own = k.find(UiModifier.ALIGN);
                // A child's ALIGN modifier overrides the policy: its a is the horizontal bias and
                // its b the vertical, each applied to the free space, which is the box size minus
                // the child size.
                k.x = AlignmentBias.offset(own != null ? own.a : alignment.horizontal, w - k.width);
                k.y = AlignmentBias.offset(own != null ? own.b : alignment.vertical, h - k.height);
            }
            return new int[]{w, h};
        }
        boolean col = kind == COLUMN;
        int mainMax = col ? maxH : maxW, mainMin = col ? minH : minW, crossMax = col ? maxW : maxH;
        // gap is the spacing in px, and used starts with all the gaps. For example, space 8 at
        // density 2 with 3 children gives gap 16 and used 32 before any child is measured.
        int gap = Math.round(arrangement.space * density), used = gap * Math.max(0, n - 1), cross = 0;
        float weights = 0f;
        int[] main = new int[n];
        for (int pass = 0; pass < 2; pass++) {
            // Recomputed at the start of each pass, so in pass 1 it is what the gaps and
            // unweighted children left; it never goes below 0.
            int left = mainMax == INF ? INF : Math.max(0, mainMax - used);
            for (int i = 0; i < n; i++) {
                UiNode k = kids.get(i);
                float w = k.weight();
                // Pass 0 measures children without weight, or every child when the main axis is
                // unbounded, while summing the weights it skips; pass 1 measures only those
                // weighted children.
                if ((w > 0f && mainMax != INF) != (pass == 1)) {
                    if (pass == 0) {
                        weights += w;
                    }
                    continue;
                }
                // A weighted child gets its fraction of left. For example, left 300 with weights 1
                // and 2 gives 100 and 200. left is fixed for the pass, so every share comes from
                // the same remainder.
                int share = pass == 1 ? Math.round(left * w / weights) : left;
                // weightFill children get exactly their share as both minimum and maximum; other
                // weighted children may be smaller.
                int lo = pass == 1 && k.weightFill() ? share : 0;
                if (col) {
                    k.measure(0, crossMax, lo, share, density);
                } else {
                    k.measure(lo, share, 0, crossMax, density);
                }
                main[i] = col ? k.height : k.width;
                used += main[i];
                cross = Math.max(cross, col ? k.width : k.height);
            }
        }
        // With any weight the main size is the full bounded maximum; weights are only summed when
        // that maximum is finite. Otherwise the main size is the children plus the gaps.
        int mainSize = clamp(weights > 0f ? mainMax : used, mainMin, mainMax);
        int crossSize = clamp(cross, col ? minW : minH, crossMax);
        // The result is read as one main-axis position per child, in index order.
        int[] at = arrangement.arrange(mainSize, main, gap);
        for (int i = 0; i < n; i++) {
            UiNode k = kids.get(i);
            int off = AlignmentBias.offset(col ? alignment.horizontal : alignment.vertical, crossSize - (col ? k.width : k.height));
            k.x = col ? off : at[i];
            k.y = col ? at[i] : off;
        }
        // Column results are swapped back, so the array is always width then height.
        return col ? new int[]{crossSize, mainSize} : new int[]{mainSize, crossSize};
    }
}
