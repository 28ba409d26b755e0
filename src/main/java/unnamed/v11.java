/*
 * Adapts an OrderComparator, chosen by a kind byte, to a plain Comparator of Object for callers
 * that hold untyped items.
 */
package unnamed;

/** A comparator picked by kind (OrderComparator) under the short name some settings files build it by. */
public final class v11 implements java.util.Comparator<Object> {
    public final OrderComparator comparator;

    public v11(byte kind) {
        this.comparator = new OrderComparator(kind);
    }

    @Override
    public int compare(Object a, Object b) {
        // Both items must be Files; any other type throws ClassCastException here.
        return comparator.compare((java.io.File) a, (java.io.File) b);
    }
}
