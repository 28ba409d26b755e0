/*
 * Maps an int code to an Android Bitmap.Config and creates bitmaps with that config.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;

/** Stands in for the UI toolkit: image bitmap configs (0 ARGB_8888, 1 ALPHA_8, 2 RGB_565, 3 RGBA_F16, 4 HARDWARE). */
public final class BitmapHelpers {
    public static Bitmap.Config toConfig(int config) {
        switch (config) {
            case 1: return Bitmap.Config.ALPHA_8;
            case 2: return Bitmap.Config.RGB_565;
            case 3: return Bitmap.Config.RGBA_F16;
            case 4: return Bitmap.Config.HARDWARE;
            // Code 0 and every unknown code, such as 7 or -1, fall to ARGB_8888.
            default: return Bitmap.Config.ARGB_8888;
        }
    }

    public static Bitmap createBitmap(int width, int height, int config, ColorSpace colorSpace) {
        // With no DisplayMetrics and hasAlpha true, the bitmap gets the default density and is
        // marked as having alpha.
        return Bitmap.createBitmap(null, width, height, toConfig(config), true, colorSpace);
    }
}
