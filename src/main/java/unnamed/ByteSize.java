/*
 * Holds one kind byte set at construction. equals is not overridden, so two instances of the same
 * kind are not equal.
 */
package unnamed;

/** Stands in for the UI toolkit: a factory that screens hand over by a kind (layout nodes, the item style's default). */
public final class ByteSize {
    public final byte kind;

    public ByteSize(byte kind) {
        this.kind = kind;
    }
}
