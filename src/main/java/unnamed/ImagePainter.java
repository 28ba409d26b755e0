/*
 * Keeps only a drawable resource id, set once at construction.
 */
package unnamed;

/** Stands in for the UI toolkit: a painter of a drawable resource (drawn as the grey placeholder, as all images here). */
public final class ImagePainter extends Painter {
    public final int resId;

    public ImagePainter(int resId) {
        this.resId = resId;
    }
}
