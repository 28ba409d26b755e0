/*
 * Keeps a scatter set of pending entries and three flags, with active starting true. flushPending
 * walks the set's metadata and then empties the set.
 */
package unnamed;

public final class PendingTaskQueue
implements ScopeObserver {
    public boolean running;
    public boolean dirty;
    public boolean active;
    public final androidx.collection.MutableScatterSet pending = new androidx.collection.MutableScatterSet();

    public PendingTaskQueue() {
        this.active = true;
    }

    // Walks every occupied slot of the pending set, then clears it.
    public final void flushPending() {
        androidx.collection.MutableScatterSet pending = this.pending;
        Object[] objectArray = pending.elements;
        long[] lArray = pending.metadata;
        // n is the last metadata group index visited; an array shorter than two longs skips the
        // walk.
        int n = lArray.length - 2;
        if (n >= 0) {
            int n2 = 0;
            while (true) {
                long l = lArray[n2];
                // The constant equals 0x8080808080808080, and a group matching it holds no full
                // slot, so it is skipped.
                if ((~l << 7 & l & 0x8080808080808080L) != -9187201950435737472L) {
                    // Visits 8 bytes per group, or 7 in the last group (n2 == n).
                    int n3 = 8 - (~(n2 - n) >>> 31);
                    for (int i = 0; i < n3; ++i) {
                        // A control byte below 128 marks a full slot, whose element index is the
                        // group times 8 plus i.
                        if ((0xFFL & l) < 128L) {
                            Object k = objectArray[(n2 << 3) + i];
                            if (k instanceof androidx.collection.MutableObjectList) {
                                androidx.collection.MutableObjectList list = (androidx.collection.MutableObjectList) k;
                                Object[] objectArray2 = list.content;
                                int n4 = list._size;
                                for (int j = 0; j < n4; ++j) {
                                    Object e = objectArray2[j];
                                }
                            }
                        }
                        // Shifts the next slot's control byte into the low 8 bits.
                        l >>= 8;
                    }
                    // Only the last group has n3 below 8, so this ends the walk there.
                    if (n3 != 8) break;
                }
                if (n2 == n) break;
                ++n2;
            }
        }
        pending.clear();
    }
}
