/*
 * View model that keeps requests grouped by int key in a mutable int-object map, where each value
 * is an ObjectList of scoped requests. When cleared, it walks the map's backing arrays directly.
 * For each stored request it cancels the call, drops the call reference, and marks the tracked
 * node disposed and not pending before refreshing it.
 */
package unnamed;

import androidx.collection.IntObjectMap;
import androidx.collection.MutableIntObjectMap;
import androidx.collection.ObjectList;

public final class ScopedViewModel extends ViewModelBase {
    public final MutableIntObjectMap requests;

    public ScopedViewModel() {
        MutableIntObjectMap empty = IntObjectMaps.EMPTY;
        this.requests = new MutableIntObjectMap();
    }

    @Override
    public final void onCleared() {
        IntObjectMap map = this.requests;
        int[] keys = map.keys;
        Object[] values = map.values;
        long[] metadata = map.metadata;
        // The scan covers group indices 0 through metadata.length - 2. A negative value skips the
        // whole walk.
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long slots = metadata[group];
                // groups whose slots are all empty or deleted are skipped
                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                    // For groups before the last, ~(group - lastGroup) >>> 31 is 0, so 8 slots are
                    // scanned. At group == lastGroup, ~0 >>> 31 is 1, so 7 slots are scanned.
                    int groupSize = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < groupSize; slot++) {
                        // A low metadata byte under 128 marks a full slot. The byte is shifted
                        // away after each slot so the next slot's byte moves to the bottom.
                        if ((0xffL & slots) < 128L) {
                            // The slot index is group * 8 plus the position, and the same index
                            // reads both the keys and values arrays.
                            int index = (group << 3) + slot;
                            int key = keys[index];
                            ObjectList list = (ObjectList) values[index];
                            Object[] content = list.content;
                            int size = list._size;
                            for (int k = 0; k < size; k++) {
                                ScopedRequest request = (ScopedRequest) content[k];
                                CancellableCall call = request.call;
                                if (call != null) {
                                    call.cancel();
                                }
                                // The call reference is set to null whether or not it was set, so
                                // the request holds no call afterwards.
                                request.call = null;
                                TrackedNode node = (TrackedNode) request.holder.node;
                                // The disposed and pending flags are assigned before refresh is
                                // called.
                                node.disposed = true;
                                node.pending = false;
                                node.refresh();
                            }
                        }
                        slots >>= 8;
                    }
                    // Only the last group has fewer than 8 slots, so the walk ends after it.
                    if (groupSize != 8) {
                        return;
                    }
                }
                if (group == lastGroup) {
                    return;
                }
                group++;
            }
        }
    }
}
