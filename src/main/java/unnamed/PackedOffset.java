/*
 * Boxes one packed long so that it can go where an object is expected.
 */
package unnamed;

/* Stand-in: Compose's Offset (x and y as float bits in one long) boxed, under the name SwitchTask gives it. */
public final class PackedOffset {
    public final long packed;

    public PackedOffset(long packed) {
        this.packed = packed;
    }
}
