package unnamed;

import android.content.Context;
import android.os.Build;

/** The kind of device the app runs on: "stick" (Fire TV sticks), "shield" (NVIDIA Shield) or "standard". */
public final class DeviceProfile {
    public static String readDeviceType(Context context) {
        String model = Build.MODEL == null ? "" : Build.MODEL;
        if (model.startsWith("AFT")) {
            return "stick";
        }
        return model.toUpperCase(java.util.Locale.ROOT).contains("SHIELD") ? "shield" : "standard";
    }
}
