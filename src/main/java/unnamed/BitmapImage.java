/*
 * Keeps the given Android Bitmap reference in a final field, without a null check.
 */
package unnamed;

import android.graphics.Bitmap;

/** Stands in for the UI toolkit: an image bitmap over an Android Bitmap. */
public final class BitmapImage {
    public final Bitmap bitmap;

    public BitmapImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
