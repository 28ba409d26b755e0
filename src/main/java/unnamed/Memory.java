/*
 * Reports the device's media performance class; the context argument is not used.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

/** The device's media performance class (Build.VERSION.MEDIA_PERFORMANCE_CLASS, API 31 and later). */
public final class Memory {
    public static final Memory INSTANCE = new Memory();

    public int resolve(Context context) {
        // Reads a constant added in API 31, which is 0 when the device declares no class.
        return Build.VERSION.MEDIA_PERFORMANCE_CLASS;
    }
}
