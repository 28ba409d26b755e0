package unnamed;

import androidx.media3.common.util.Util;

/* Stand-in: media3's Util under the name some of the first commit's player pieces call; it hands to it. */
public final class PlayerUtil {
    public static long msToUs(long timeMs) {
        return Util.msToUs(timeMs);
    }

    public static long usToMs(long timeUs) {
        return Util.usToMs(timeUs);
    }
}
