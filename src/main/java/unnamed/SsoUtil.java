/*
 * Builds a device label by joining the build's manufacturer and model with a space, trimming it
 * and passing it to a truncate helper with limit 60. It also parses a content URI once at class
 * load.
 */
package unnamed;

import android.net.Uri;

public abstract class SsoUtil {

    public static String getDeviceName() {
        return HexKt.truncate(HexKt.trim(android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL).toString(), 60);
    }

    public static final Uri SSO_URI;

    static {
        var uri = Uri.parse("content://example.provider.auth");
        SSO_URI = uri;
    }

    // Backups' name for getDeviceName.
    public static String deviceName() {
        return getDeviceName();
    }
}
