/*
 * Boxes a packed size long and compares packed values.
 */
package unnamed;

/* Stand-in: Compose's Size/IntSize (width and height in one long) boxed, under the name some first-commit files use. */
public final class PackedSize {
    public final long packed;

    public PackedSize(long packed) {
        this.packed = packed;
    }

    public static boolean isEqual(long first, long second) {
        // Bit-for-bit comparison: both halves must match, so only equal longs give true.
        return first == second;
    }
}
