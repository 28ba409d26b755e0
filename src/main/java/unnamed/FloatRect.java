/*
 * An immutable float rectangle whose four edges are set once in the constructor. Nothing checks
 * that left is at most right or that top is at most bottom.
 */
package unnamed;

/* Stand-in: Compose's Rect (a float rectangle), as ScrollCaptureHelper (Java, fields) and CommonUtils' rect helpers (Kotlin) take it. */
public final class FloatRect {
    public final float left, top, right, bottom;

    public FloatRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
