/*
 * StateValue whose getValue returns the Typeface given at construction; displayFeatures is always
 * true.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceValue
implements StateValue {
    public final Object value;
    public final boolean displayFeatures;

    public TypefaceValue(Typeface typeface) {
        this.value = typeface;
        this.displayFeatures = true;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
