/*
 * Read-only iterator base that walks array slots from index up to, but not including, end.
 * Subclasses supply next, and reset points the same object at another array and range.
 */
package unnamed;

import java.util.Iterator;

public abstract class ArrayIterator implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {
    public Object[] array = new Object[0];
    public int end;
    public int index;

    public final void reset(Object[] array, int end, int index) {
        this.array = array;
        this.end = end;
        this.index = index;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.index < this.end;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
