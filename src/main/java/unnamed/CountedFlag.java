/*
 * Fixed size and enabled flag plus a mutable count; the constructor takes size, count, flag.
 */
package unnamed;

public final class CountedFlag {
    public final boolean enabled;
    public int count;
    public final int size;

    public CountedFlag(int i, int i2, boolean z) {
        this.size = i;
        this.enabled = z;
        this.count = i2;
    }
}
