/*
 * Forwards time conversions and the device debug string to media3's Util.
 */
package unnamed;

import androidx.media3.common.util.Util;

/* Stand-in: media3's Util under the name some of the first commit's player pieces call; it hands to it. */
public final class PlayerUtil {
    public static long msToUs(long timeMs) {
        // Milliseconds times 1000, so 250 gives 250000. media3 passes C.TIME_UNSET and
        // C.TIME_END_OF_SOURCE through unchanged; convertDuration gives the same result.
        return Util.msToUs(timeMs);
    }

    public static long usToMs(long timeUs) {
        return Util.usToMs(timeUs);
    }

    // PlayerFactory (ExoPlayer.Builder's start): media3's device string and its ms-to-us conversion
    public static final String info = Util.DEVICE_DEBUG_INFO;

    public static long convertDuration(long timeMs) {
        return Util.msToUs(timeMs);
    }
}
