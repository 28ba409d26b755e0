/*
 * Holds an index, a count and a callback, all fixed at construction, with no behaviour of its own.
 */
package unnamed;

public final class IndexedCallback {
    public final int index;
    public final int count;
    public final Action2 onResult;

    public IndexedCallback(int index, int count, Action2 onResult) {
        this.index = index;
        this.count = count;
        this.onResult = onResult;
    }
}
