/*
 * ArrayList that counts adds in length and turns read-only once built, after which add throws
 * UnsupportedOperationException. EMPTY is sealed when the class loads, so adding to it always
 * fails.
 */
package unnamed;

import java.util.ArrayList;

/** A list being built (Kotlin's ListBuilder): writable until it is sealed read-only. */
public final class Builder extends ArrayList<Object> implements Plan {
    public static final Builder EMPTY = new Builder(0);
    public boolean isReadOnly;
    public int length;

    static {
        EMPTY.isReadOnly = true;
    }

    public Builder(int capacity) {
        super(capacity);
    }

    public void checkIsMutable() {
        if (isReadOnly) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean add(Object o) {
        checkIsMutable();
        // length and the read-only check apply only to this add; ArrayList's addAll, set and
        // remove do not pass through it.
        length++;
        return super.add(o);
    }

    // s5d (TaggedAction): seals the list read-only and hands it out, as Kotlin's ListBuilder.build does.
    public Plan build() {
        // A list is sealed once: a second build on the same list, or build on EMPTY, throws.
        checkIsMutable();
        isReadOnly = true;
        return this;
    }
}
