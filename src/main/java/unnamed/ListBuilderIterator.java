/*
 * Wraps another ListIterator and forwards each of its nine operations unchanged. Cursor position,
 * indexes and modification rules are therefore exactly those of the wrapped iterator.
 */
package unnamed;

import java.util.ListIterator;

/** Kotlin's iterator over a built list (ListBuilder) under the name some screens take it by. */
public final class ListBuilderIterator implements ListIterator<Object> {
    private final ListIterator<Object> it;

    /**
     * Package-private, so only code in this package can wrap an iterator.
     */
    ListBuilderIterator(ListIterator<Object> it) {
        this.it = it;
    }

    public boolean hasNext() { return it.hasNext(); }
    public Object next() { return it.next(); }
    public boolean hasPrevious() { return it.hasPrevious(); }
    public Object previous() { return it.previous(); }
    public int nextIndex() { return it.nextIndex(); }
    public int previousIndex() { return it.previousIndex(); }
    public void remove() { it.remove(); }
    public void set(Object o) { it.set(o); }
    public void add(Object o) { it.add(o); }
}
