/*
 * Wraps a media3 FlagSet and hands equality and hashing to it, so two keys are equal exactly when
 * their FlagSets are equal.
 */
package unnamed;

import android.util.SparseBooleanArray;

public final class CacheKey {
    static {
        // Runs once when the class loads, and its results are discarded.
        new SparseBooleanArray();
        androidx.media3.common.util.Assertions.checkState(true);
        androidx.media3.common.util.Util.intToStringMaxRadix(0);
    }

    public final androidx.media3.common.FlagSet key;

    public CacheKey(androidx.media3.common.FlagSet key) {
        this.key = key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // instanceof also rejects null here.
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
