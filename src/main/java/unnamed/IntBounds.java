/*
 * Holds four fixed integer edges as given, without checking that left ≤ right or top ≤ bottom.
 */
package unnamed;

/* Stand-in: Compose's IntRect (an integer rectangle), as ScrollCaptureHelper (Java, fields) and CommonUtils' rect helpers (Kotlin) take it. */
public final class IntBounds {
    public final int left, top, right, bottom;

    public IntBounds(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
