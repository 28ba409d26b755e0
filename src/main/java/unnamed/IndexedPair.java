/*
 * Pairs two values with an owning source and a mutable index; job starts out null.
 */
package unnamed;

public final class IndexedPair {
    public final SourceRef owner;
    public int index;
    public final Object first;
    public final Object second;
    public PendingJob job;

    public IndexedPair(SourceRef sourceRef, int i, Object obj, Object obj2) {
        this.owner = sourceRef;
        this.first = obj;
        this.second = obj2;
        this.index = i;
    }
}
