/*
 * Each iterator() call invokes source for a new Iterator and wraps it in a fresh IndexedCursor, so
 * every pass restarts the index at 0; source must return an Iterator or the cast throws.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function0;

/** Kotlin's withIndex() under the name ItemMergeFunction calls it by: the items of a fresh iterator (kind 1), each with its index. */
public final class IndexedSequence implements Iterable<Object> {
    public final byte kind;
    public final Function0<Object> source;

    public IndexedSequence(Function0<Object> source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Iterator<Object> iterator() {
        return new IndexedCursor((Iterator<Object>) this.source.invoke());
    }
}
