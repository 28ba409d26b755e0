/*
 * Immutable float rectangle in four public final fields; the constructor does not check that left
 * is at most right or that top is at most bottom.
 */
package unnamed;

/* Stand-in: Compose's Rect (left, top, right, bottom) under the name OperationFunction and MultiSuspendLambda use. */
public final class BoundsRect {
    public final float left, top, right, bottom;

    public BoundsRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
