package unnamed;

/**
 * Walks a flat array of alternating keys and values, moving two slots per step. Mode 0 returns
 * entries, mode 1 keys, and any other mode values.
 */
public final class MapIterator extends BaseIterator {
    public final byte mode;

    public MapIterator(byte b) {
        this.mode = b;
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                int i = this.index;
                this.index = i + 2;
                return new ImmutableEntry(this.entries[i], this.entries[i + 1], (byte) 0);
            case 1:
                int i2 = this.index;
                this.index = i2 + 2;
                return this.entries[i2];
            default:
                int i3 = this.index;
                this.index = i3 + 2;
                return this.entries[i3 + 1];
        }
    }
}
