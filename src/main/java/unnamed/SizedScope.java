/*
 * Holds one fixed width in dp, which both the field and width() return.
 */
package unnamed;

/** Stands in for the UI toolkit: the scope of a box that knows its width (Compose's BoxWithConstraints), in dp. */
public final class SizedScope {
    public final float width;

    public SizedScope(float width) {
        this.width = width;
    }

    public float width() {
        return width;
    }
}
