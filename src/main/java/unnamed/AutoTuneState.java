/*
 * Static fields the optimising card reads: a device label made of manufacturer and model, the
 * buffer ceiling, five switches that start false and the last adjustment text.
 */
package unnamed;

/**
 * What the automatic optimising card shows (SettingsScreenContent kind 2): the device and the
 * current adjustments. The tuner that changes them (MemoryBufferTuner's loop, mode 0, through
 * AdaptiveTuning) is not started by anything in the first commit, so they stay at their start: the
 * device's name, the buffer of AutoTune, nothing switched off, and AutoTune's status as the last
 * adjustment.
 */
public final class AutoTuneState {
    /**
     * Built once when the class initialises, from the platform's build constants.
     */
    public static final String deviceName = android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL;
    /**
     * Copies AutoTune.bufferDurationMs once, when this class initialises; later changes to
     * AutoTune are not followed.
     */
    public static long bufferMaxMs = AutoTune.bufferDurationMs;
    public static boolean effectsOff, smallImages, upscalingOff, softwareDecoding, nextChannelOnly;
    public static String lastAdjustment = "";

    private AutoTuneState() {
    }
}
