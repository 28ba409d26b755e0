/*
 * Keeps a region in view along one axis when the measured container shrinks. onRemeasured stores
 * the new packed size in anchor. If the size dropped along the axis while the supplier's bounds
 * were settled, and no animation or pending state is set, it sets pendingRelease and calls
 * launchAnimation with the shrink as the offset. computeTargetPacked and computeFlingOffset turn
 * bounds into a scroll amount through a ScrollSpec, which is easing when set and otherwise the one
 * found under LOCAL_SPEC. animating and pendingRelease are shared with the launched job through
 * the accessors at the end.
 */
package unnamed;

public final class FlingAnimationNode
extends ModifierNode
implements ViewportResponder,
RemeasureListener {
    /**
     * Ordinal 0 works on the low 32 bits of packed values and ordinal 1 on the high 32 bits; any
     * other ordinal ends in Branches.unreachable.
     */
    public ScrollAxis orientation;
    public final ScrollController scrollState;
    public boolean reverse;
    public ScrollSpec easing;
    /**
     * Supplies the bounds to keep visible, read by onRemeasured and, while pendingRelease is set,
     * used as computeFlingOffset's fallback.
     */
    public final BoundsSupplier flingQueue;
    public final RequestQueue velocityTracker;
    /**
     * Last size from onRemeasured, packed as two 32-bit halves; -1 means none yet, and
     * currentPosition reads that as 0.
     */
    public long anchor;
    public boolean pendingRelease;
    public boolean animating;

    public FlingAnimationNode(ScrollAxis orientation, ScrollController scrollState, boolean reverse, ScrollSpec easing, BoundsSupplier flingQueue) {
        this.orientation = orientation;
        this.scrollState = scrollState;
        this.reverse = reverse;
        this.easing = easing;
        this.flingQueue = flingQueue;
        this.velocityTracker = new RequestQueue((byte) 0);
        this.anchor = -1L;
    }

    // Bit 0 of mask picks the current position, bit 1 a zero offset.
    public static boolean isSettled(FlingAnimationNode node, Bounds bounds, long position, long offset, int mask) {
        // Settled means both float halves of the packed result lie within 0.5 of zero, so an
        // amount of 0.3 counts and 0.6 does not.
        long target = node.computeTargetPacked(bounds, (mask & 1) != 0 ? node.currentPosition() : position, (mask & 2) != 0 ? 0L : offset);
        return Math.abs(Float.intBitsToFloat((int) (target >> 32))) <= 0.5F
                && Math.abs(Float.intBitsToFloat((int) (target & 0xFFFFFFFFL))) <= 0.5F;
    }

    /**
     * Walks the requests from last to first, keeping the latest non-null bounds seen, and stops at
     * one whose top-left axis half exceeds the current size's half; that one is taken only if
     * nothing was kept. With no match it falls back to the supplier's bounds while pendingRelease
     * is set, and otherwise returns 0.
     */
    public final float computeFlingOffset(ScrollSpec spec, long offset) {
        long anchor = this.anchor;
        ItemVector requests = this.velocityTracker.requests;
        int i = requests.size - 1;
        Object[] items = requests.items;
        int length = items.length;
        Bounds fallback = null;
        Bounds target;
        // A size beyond the backing array skips the scan and leaves target null.
        if (i < length) {
            target = null;
            for (; i >= 0; i--) {
                Bounds bounds = (Bounds) ((BoundsRequest) items[i]).bounds.get();
                if (bounds != null) {
                    long topLeft = bounds.topLeft();
                    long size = NodeUtils.toSize(this.currentPosition());
                    int ordinal = this.orientation.ordinal();
                    int compare;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            Branches.unreachable();
                            return 0.0F;
                        }
                        compare = Float.compare(Float.intBitsToFloat((int) (topLeft >> 32)),
                                Float.intBitsToFloat((int) (size >> 32)));
                    } else {
                        compare = Float.compare(Float.intBitsToFloat((int) (topLeft & 0xFFFFFFFFL)),
                                Float.intBitsToFloat((int) (size & 0xFFFFFFFFL)));
                    }
                    if (compare > 0) {
                        if (target == null) {
                            target = bounds;
                        }
                        break;
                    }
                    target = bounds;
                }
            }
        } else {
            target = null;
        }
        if (target == null) {
            if (this.pendingRelease) {
                fallback = (Bounds) this.flingQueue.get();
            }
            if (fallback == null) {
                return 0.0F;
            }
            target = fallback;
        }
        long size = NodeUtils.toSize(anchor);
        int ordinal = this.orientation.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                float left = target.left;
                // Passes spec.offset the leading edge minus the offset's axis half, the bounds'
                // extent and the container's axis half.
                return spec.offset(left - (int) (offset >> 32), target.right - left, Float.intBitsToFloat((int) (size >> 32)));
            }
            Branches.unreachable();
            return 0.0F;
        }
        float top = target.top;
        return spec.offset(top - (int) (offset & 0xFFFFFFFFL), target.bottom - top, Float.intBitsToFloat((int) (size & 0xFFFFFFFFL)));
    }

    /**
     * Puts the spec's amount in the axis half and 0 in the other. For ordinal 0, top 100, bottom
     * 150 and an offset low half of 20 call spec.offset(80, 50, low half of toSize(position)).
     */
    public final long computeTargetPacked(Bounds bounds, long position, long offset) {
        long size = NodeUtils.toSize(position);
        int ordinal = this.orientation.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                ScrollSpec current = this.easing;
                // A null easing falls back to the ScrollSpec found for this node under LOCAL_SPEC.
                ScrollSpec spec = current == null ? (ScrollSpec) NodeUtils.currentValueOf(this, ScrollSpecs.LOCAL_SPEC) : current;
                float left = bounds.left;
                return (long) Float.floatToRawIntBits(spec.offset(left - (int) (offset >> 32), bounds.right - left,
                        Float.intBitsToFloat((int) (size >> 32)))) << 32 | Float.floatToRawIntBits(0.0F) & 0xFFFFFFFFL;
            }
            Branches.unreachable();
            return 0L;
        }
        ScrollSpec current = this.easing;
        ScrollSpec spec = current == null ? (ScrollSpec) NodeUtils.currentValueOf(this, ScrollSpecs.LOCAL_SPEC) : current;
        float top = bounds.top;
        float value = spec.offset(top - (int) (offset & 0xFFFFFFFFL), bounds.bottom - top, Float.intBitsToFloat((int) (size & 0xFFFFFFFFL)));
        return (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(value) & 0xFFFFFFFFL;
    }

    /**
     * Replaces the -1 sentinel of anchor with 0, so callers never get it back.
     */
    public final long currentPosition() {
        long l = this.anchor;
        return SizeUtils.isEqual(l, -1L) ? 0L : l;
    }

    /**
     * Resolves the spec and reports, without stopping, if animating is already set. It then starts
     * GuardedJobRunner undispatched in this node's coroutine scope, passing the spec, the offset l
     * and q64 built from the spec's animationSpec.
     */
    public final void launchAnimation(long l) {
        ScrollSpec current = this.easing;
        ScrollSpec spec = current == null ? (ScrollSpec) NodeUtils.currentValueOf(this, ScrollSpecs.LOCAL_SPEC) : current;
        if (this.animating) {
            Logger.report("launchAnimation called when previous animation was running");
        }
        ScrollSpec latest = this.easing;
        q64 animation = new q64((latest == null ? (ScrollSpec) NodeUtils.currentValueOf(this, ScrollSpecs.LOCAL_SPEC) : latest).animationSpec());
        m70 scope = this.coroutineScope();
        GuardedJobRunner runner = new GuardedJobRunner(this, animation, spec, l, null);
        Coroutines.launch(scope, null, StartMode.UNDISPATCHED, runner, 1);
    }

    @Override
    public final void onRemeasured(long l) {
        // The previous size is read before anchor is overwritten, since the two are compared
        // below.
        long l2 = this.currentPosition();
        this.anchor = l;
        int n = this.orientation.ordinal();
        int compare;
        if (n != 0) {
            if (n != 1) {
                Branches.unreachable();
                return;
            }
            compare = Equality.compare((int) (l >> 32), (int) (l2 >> 32));
        } else {
            compare = Equality.compare((int) (l & 0xFFFFFFFFL), (int) (l2 & 0xFFFFFFFFL));
        }
        // Only a shrink along the axis reacts; growth or an equal size just records the new size.
        if (compare < 0) {
            // The shrink goes into the axis half, so an old height of 800 and a new one of 600
            // give 200 in the low half; with reverse set the offset stays 0.
            long l3 = !this.reverse
                    ? this.orientation == ScrollAxis.Vertical
                            ? ((int) (l2 & 0xFFFFFFFFL) - (int) (l & 0xFFFFFFFFL)) & 0xFFFFFFFFL
                            : (long) ((int) (l2 >> 32) - (int) (l >> 32)) << 32
                    : 0L;
            Bounds bounds = (Bounds) this.flingQueue.get();
            // Starts only if the bounds were settled against the old size with no offset (mask 2)
            // but are not settled against the new size shifted by l3 (mask 1), and nothing is
            // running or pending. pendingRelease is set first, so a later remeasure cannot start a
            // second run.
            if (bounds != null && !this.animating && !this.pendingRelease && FlingAnimationNode.isSettled(this, bounds, l2, 0L, 2) && !FlingAnimationNode.isSettled(this, bounds, 0L, l3, 1)) {
                this.pendingRelease = true;
                this.launchAnimation(l3);
            }
        }
    }

    @Override
    public final boolean autoInvalidates() {
        return false;
    }

    // toolkit (GuardedJobRunner, the animation launchAnimation starts): this node's request queue,
    // flags and scroll under the names it reads them by.
    public final RequestQueue getGate() {
        return velocityTracker;
    }

    public final boolean isRunning() {
        return animating;
    }

    /**
     * Writes here change what onRemeasured and launchAnimation treat as a running animation.
     */
    public final void setRunning(boolean running) {
        animating = running;
    }

    public final boolean isPending() {
        return pendingRelease;
    }

    public final void setPending(boolean pending) {
        pendingRelease = pending;
    }

    public final ScrollController getMutex() {
        return scrollState;
    }
}
