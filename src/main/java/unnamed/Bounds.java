/*
 * Immutable float rectangle with a shared all-zero instance, empty, and its top-left corner
 * packable into one long.
 */
package unnamed;

/* Stand-in: Compose's Rect (a float rectangle) under the name FlingAnimationNode (Java, fields) and FontTypefaceLoader's bounds helpers (Kotlin) use. */
public final class Bounds {
    public static final Bounds empty = new Bounds(0f, 0f, 0f, 0f);
    public final float left, top, right, bottom;

    public Bounds(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** The top-left corner as a packed offset (x in the high 32 bits, y in the low, as float bits). */
    public long topLeft() {
        // Example: left 1f and top 2f have bits 0x3F800000 and 0x40000000, giving
        // 0x3F80000040000000. The mask keeps a negative top's sign bits out of the high half.
        return (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xFFFFFFFFL;
    }
}
