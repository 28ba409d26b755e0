/*
 * Pairs an index with its item; both fields are final, and value may be null.
 */
package unnamed;

/** An item with its index (Kotlin's IndexedValue), as IndexedCursor gives it. */
public final class XyIterable {
    public final int index;
    public final Object value;

    public XyIterable(int index, Object value) {
        this.index = index;
        this.value = value;
    }
}
