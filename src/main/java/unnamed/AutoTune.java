/*
 * Keeps the automatic tuning's counters, flags, history and status in static fields that live for
 * the whole process. buildReport joins the buffer size in whole seconds, the stall and error
 * counts and the status, separated by middle dots.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * The automatic optimising's state ("Automatisch optimieren (Regeln, keine KI)"), as ActionRunner's
 * reset (kind 21) reads and writes it: the tuned buffer, which parts were tuned, the stalls and
 * errors counted, the adjustments made and the last status. The tuner (MemoryBufferTuner's loop,
 * mode 0, which PlayerViewModel starts) writes AutoTuneState under AdaptiveTuning's names; the report
 * is not in the first commit, so buildReport tells these fields.
 */
public final class AutoTune {
    public static boolean initialized;
    /**
     * Starts at 20 seconds.
     */
    public static long bufferDurationMs = 20000L;
    public static boolean bufferTuned, decoderTuned, networkTuned, renderTuned, cacheTuned;
    public static int stallCount, errorCount;
    public static final ArrayList<String> history = new ArrayList<>();
    public static String status = "", report = "";

    private AutoTune() {
    }

    public static String buildReport(Context context) {
        // Integer division truncates: 20000 ms shows as 20 s, and so does 20999 ms.
        return "Puffer max " + bufferDurationMs / 1000L + " s \u00b7 Ruckler " + stallCount + " \u00b7 Fehler " + errorCount + " \u00b7 " + status;
    }
}
