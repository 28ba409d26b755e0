/*
 * Reference-counts pins on an item held in an ItemPool. The first pin adds the item to the pool's
 * pinnedItems and pins the parent read from parentState; the last release removes it and releases
 * that parent. pinnedParent records which parent was pinned, so the same one is released even if
 * parentState has changed in between.
 */
package unnamed;

public final class PinnedItem {
    public int pinCount;
    public PinnedItem pinnedParent;
    public boolean disposed;
    public final Object key;
    public final ItemPool pool;
    public int index;
    public final MutableState3 parentState;

    public PinnedItem(Object key, ItemPool pool) {
        this.key = key;
        this.pool = pool;
        index = -1;
        parentState = MathUtils.mutableStateOf(null);
    }

    public final PinnedItem pin() {
        if (disposed) {
            Logger.error("Pin should not be called on an already disposed item ");
        }
        // Only the 0→1 transition registers the item and pins the parent. For example, pin, pin,
        // release, release pins the parent once and releases it once.
        if (pinCount == 0) {
            pool.pinnedItems.add(this);
            PinnedItem node = (PinnedItem) parentState.getValue();
            if (node != null) {
                node.pin();
            } else {
                node = null;
            }
            pinnedParent = node;
        }
        pinCount++;
        return this;
    }

    public final void release() {
        // A disposed item ignores release entirely.
        if (!disposed) {
            if (pinCount <= 0) {
                Logger.error("Release should only be called once");
            }
            if (--pinCount == 0) {
                detach();
            }
        }
    }

    /**
     * pinnedParent is cleared after releasing it, so a later detach cannot release the same parent
     * twice.
     */
    public final void detach() {
        pool.pinnedItems.remove(this);
        PinnedItem node = this.pinnedParent;
        if (node != null) {
            node.release();
        }
        this.pinnedParent = null;
    }
}
