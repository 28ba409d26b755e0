/*
 * Keeps ints for two uses that share one array and counter. pushPosition treats the array as a
 * growable circular queue of positions. collectPrefetchPositions clears it and lets the layout
 * manager fill it with (position, pixel distance) pairs through addPositionDistance. head and tail
 * index the queue and are also passed to the layout manager during collection, while count is a
 * wrap mask in one use and a pair count in the other.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

public final class PrefetchPositionRegistry {
    public int[] entries;
    public int head;
    public int tail;
    // Index mask while used as a queue, number of stored pairs while used for prefetching.
    public int count;

    /**
     * Capacity 8 is already a power of two, so the rounding is skipped and count becomes the mask
     * 7.
     */
    public PrefetchPositionRegistry() {
        int capacity = 8;
        if (Integer.bitCount(capacity) != 1) {
            capacity = Integer.highestOneBit(capacity - 1) << 1;
        }
        count = capacity - 1;
        entries = new int[capacity];
    }

    public PrefetchPositionRegistry(int capacity) {
        // Leaves the buffer unallocated; addPositionDistance allocates it on demand.
    }

    public void pushPosition(int position) {
        entries[tail] = position;
        // Masking by count (length − 1) wraps the index; for example, tail 7 with length 8 becomes
        // 0.
        tail = (tail + 1) & count;

        // tail meeting head after a push means every slot is full, so the array doubles with head
        // reset to 0 and tail set to the old length. Example: length 8 and head 3 gives 16 slots,
        // with old slots 3..7 at 0..4, old slots 0..2 at 5..7, and tail 8.
        if (tail == head) {
            int oldLength = entries.length;
            int trailingItems = oldLength - head;
            int newLength = oldLength << 1;
            
            // Doubling a length of 2^30 overflows to a negative int, which is caught here before
            // allocation.
            if (newLength < 0) {
                throw new RuntimeException("Max array capacity exceeded");
            }
            
            int[] newEntries = new int[newLength];
            
            // Copy items from head to end
            ArraysKt.copyInto(0, head, oldLength, entries, newEntries);
            
            // Copy items from start to tail
            ArraysKt.copyInto(trailingItems, 0, head, entries, newEntries);
            
            entries = newEntries;
            head = 0;
            tail = oldLength;
            count = newLength - 1;
        }
    }

    public void collectPrefetchPositions(RecyclerView recyclerView, boolean rebuild) {
        // Resets the pair count and marks every slot -1 before collecting, so earlier pairs are
        // not read as new ones.
        count = 0;
        if (entries != null) {
            Arrays.fill(entries, -1);
        }

        PrefetchLayoutManager layoutManager = recyclerView.mLayout;
        if (recyclerView.mAdapter == null || layoutManager == null || !layoutManager.itemPrefetchEnabled) {
            return;
        }

        if (rebuild) {
            // Initial positions are only collected while no adapter updates are pending.
            ArrayList pendingUpdates = (ArrayList)recyclerView.mAdapterHelper.mPendingUpdates;
            if (pendingUpdates.size() <= 0) {
                layoutManager.collectInitialPrefetchPositions(recyclerView.mAdapter.getItemCount(), this);
            }
        } else {
            if (!recyclerView.hasPendingAdapterUpdates()) {
                layoutManager.collectAdjacentPrefetchPositions(head, tail, recyclerView.mState, this);
            }
        }

        // Check if the number of collected positions has increased
        if (count > layoutManager.prefetchMaxCountObserved) {
            // A new maximum is recorded together with whether it came from an initial collection,
            // and the recycler's view cache size is then updated.
            layoutManager.prefetchMaxCountObserved = count;
            layoutManager.prefetchMaxObservedInInitialPrefetch = rebuild;
            recyclerView.mRecycler.updateViewCacheSize();
        }
    }

    public void addPositionDistance(int index, int pixelDistance) {
        if (index >= 0) {
            if (pixelDistance >= 0) {
                // Each pair takes two slots, so pair number count lives at 2*count and 2*count+1.
                int bufferIndex = count * 2;

                if (entries == null) {
                    // The first allocation holds two pairs, filled with -1.
                    entries = new int[4];
                    Arrays.fill(entries, -1);
                } else if (bufferIndex >= entries.length) {
                    // Growing to count*4 doubles the array, because 2*count has reached its
                    // length; for example, length 8 with count 4 grows to 16.
                    int newLength = count * 4;
                    int[] newEntries = new int[newLength];
                    System.arraycopy(entries, 0, newEntries, 0, entries.length);
                    entries = newEntries;
                }

                entries[bufferIndex] = index;
                entries[bufferIndex + 1] = pixelDistance;
                count++;
                return;
            }
            // A negative input is passed to Checks.illegalArgument and nothing is stored.
            Checks.illegalArgument("Pixel distance must be non-negative");
            return;
        }
        Checks.illegalArgument("Layout positions must be non-negative");
    }
}
