/*
 * Exposes Android's monospace Typeface as a constant; the private constructor prevents instances.
 */
package unnamed;

import android.graphics.Typeface;

/** Stands in for the UI toolkit: the font families the screens name (this stand-in draws every text in the default face). */
public final class FontFamilies {
    public static final Typeface MONOSPACE = Typeface.MONOSPACE;

    private FontFamilies() {
    }
}
