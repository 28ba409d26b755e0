/*
 * q0 returns a new list of the array's items in comparator order and leaves the array itself as it
 * was.
 */
package unnamed;

/** Kotlin's array functions under the short name some settings files call them by: q0 is sortedWith. */
public final class uf {
    private uf() {
    }

    public static java.util.List q0(Object[] items, java.util.Comparator comparator) {
        return kotlin.collections.ArraysKt.sortedWith(items, comparator);
    }
}
