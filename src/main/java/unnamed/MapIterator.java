/*
 * Walks a trie node buffer of alternating keys and values, two slots per step, and yields an
 * entry, the key or the value depending on the mode.
 */
package unnamed;

public final class MapIterator extends androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNodeBaseIterator {
    public final byte mode;

    public MapIterator(byte b) {
        this.mode = b;
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                int i = getIndex();
                // Mode 0 pairs slot i with slot i+1, e.g. index 4 yields key 4 and value 5.
                setIndex(i + 2);
                return new ImmutableEntry(getBuffer()[i], getBuffer()[i + 1], (byte) 0);
            case 1:
                int i2 = getIndex();
                setIndex(i2 + 2);
                return getBuffer()[i2];
            default:
                int i3 = getIndex();
                setIndex(i3 + 2);
                return getBuffer()[i3 + 1];
        }
    }
}
