/*
 * Holds one kind byte fixed at construction; instances compare by identity, not by kind.
 */
package unnamed;

/** A transform picked by its kind (kind 20 is the default spec). */
public final class ByteTransform {
    public final byte kind;

    public ByteTransform(byte kind) {
        this.kind = kind;
    }
}
