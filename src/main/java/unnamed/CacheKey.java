package unnamed;

import android.util.SparseBooleanArray;

public final class CacheKey {
    static {
        // These calls run once when the class loads; their results are discarded.
        new SparseBooleanArray();
        rq1.v(true);
        e74.O(0);
    }

    public final cy0 key;

    /**
     * Equality and hash come from the wrapped key alone.
     */
    public CacheKey(cy0 key) {
        this.key = key;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance is equal at once; otherwise another CacheKey is needed whose key is
        // equal.
        if (this != obj) {
            if (!(obj instanceof CacheKey)) return false;
            CacheKey that = (CacheKey) obj;
            if (!key.equals(that.key)) return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int c = key.hashCode();
        return c;
    }
}
