/*
 * Wraps a List of LocaleEntry values as a read-only Collection: queries, iteration, equality and
 * hashing go to the wrapped list, while every mutator throws UnsupportedOperationException. The
 * element count is captured once in the constructor, and size() returns that stored number. EMPTY
 * is one shared instance over the empty list. equals and hashCode depend only on the wrapped list,
 * so two wrappers over equal lists are equal and hash alike.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

public final class ReadOnlyLocaleList implements Collection, kotlin.jvm.internal.markers.KMappedMarker {
    /**
     * Backed by the immutable empty list, so calling getFirst on this instance throws
     * IndexOutOfBoundsException.
     */
    public static final ReadOnlyLocaleList EMPTY = new ReadOnlyLocaleList(java.util.Collections.EMPTY_LIST);
    public final List list;
    public final int size;

    public ReadOnlyLocaleList(List list) {
        this.list = list;
        // Counted once here; size() reports this value, whereas isEmpty, contains and iterator
        // consult the list on every call.
        this.size = list.size();
    }

    @Override
    public final boolean add(Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean contains(Object element) {
        boolean result;
        // Anything that is not a LocaleEntry, null included, is reported absent without consulting
        // the list.
        if (element instanceof LocaleEntry) {
            LocaleEntry entry = (LocaleEntry) element;
            result = this.list.contains(entry);
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        // Unlike contains, there is no type check here: the argument goes to the list as is, so
        // the list's own equality decides the answer.
        return this.list.containsAll(collection);
    }

    public final LocaleEntry getFirst() {
        // Assumes at least one element; on an empty list the list's get throws
        // IndexOutOfBoundsException.
        return (LocaleEntry) this.list.get(0);
    }

    @Override
    public final boolean isEmpty() {
        return this.list.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return this.list.iterator();
    }

    @Override
    public final boolean remove(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean removeIf(Predicate predicate) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final Object[] toArray() {
        return MatrixUtils.toObjectArray(this);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        return MatrixUtils.toTypedArray(this, array);
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else {
            result = false;
            // Only another ReadOnlyLocaleList can be equal; a plain List with the same elements is
            // not, even though its hashCode matches.
            if (other instanceof ReadOnlyLocaleList) {
                List otherList = ((ReadOnlyLocaleList) other).list;
                if (this.list.equals(otherList)) {
                    result = true;
                }
            }
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return this.list.hashCode();
    }

    @Override
    public final String toString() {
        return "LocaleList(localeList=" + this.list + ")";
    }
}
