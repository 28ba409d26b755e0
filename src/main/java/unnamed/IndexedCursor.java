/*
 * Pairs each item of source with a running index that starts at 0 and is taken, then raised, on
 * every next call; hasNext asks source only.
 */
package unnamed;

import java.util.Iterator;

/** The iterator of an IndexedSequence: each item of [source] as an XyIterable with its index. */
public final class IndexedCursor implements Iterator<Object> {
    public final Iterator<Object> source;
    public int index;

    public IndexedCursor(Iterator<Object> source) {
        this.source = source;
    }

    @Override
    public final boolean hasNext() {
        return this.source.hasNext();
    }

    @Override
    public final XyIterable next() {
        return new XyIterable(this.index++, this.source.next());
    }
}
