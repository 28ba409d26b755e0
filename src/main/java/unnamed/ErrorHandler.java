/*
 * A Function1 whose behaviour is picked by kind. Kind 3 logs the given throwable as a warning and
 * returns Unit. Every other kind treats the value as a Display.Mode and returns a Comparable key
 * for sorting.
 */
package unnamed;

import android.view.Display;
import kotlin.jvm.functions.Function1;

/**
 * Selectors for comparators: kind 26 a display mode's physical height, kind 27 its refresh rate
 * (MainActivity picks the lowest mode, then the slowest rate); kind 3 logs a failed round of the
 * timeshift recording (HlsDownloader tries again).
 */
public final class ErrorHandler implements Function1 {
    public final byte kind;

    public ErrorHandler(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 3) {
            android.util.Log.w("fox-timeshift", "Aufnahme unterbrochen", (Throwable) value);
            return kotlin.Unit.INSTANCE;
        }
        Display.Mode mode = (Display.Mode) value;
        // Any kind other than 3 and 26 falls through to the refresh rate, so kind 27 and unknown
        // kinds behave alike.
        return kind == 26 ? (Comparable) mode.getPhysicalHeight() : (Comparable) mode.getRefreshRate();
    }
}
