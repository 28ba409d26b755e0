/*
 * Keeps process-wide auto-tuning state in static volatile fields and writes part of it back to
 * Prefs. The three stored values are read from the "diag" section once, when the class loads;
 * decoderErrorCount and switchTimes live only in memory. softwareFirst reorders the default
 * selector's decoders.
 */
package unnamed;

import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * What auto-tuning learns while playing: repeated decoder errors make software decoding preferred
 * ("auto" decoder with auto-tuning), slow channel switches (switchTimes, ms) make preloading go
 * both ways; lastAdjustment tells the latest change. persist keeps them in Prefs' "diag" section.
 */
public final class PlaybackDiagnostics {
    public static volatile boolean enabled = true;
    public static volatile boolean softwareDecodingPreferred = Prefs.section("diag").optBoolean("sw", false);
    public static volatile boolean preloadOneDirection = Prefs.section("diag").optBoolean("oneWay", true);
    public static volatile int decoderErrorCount;
    public static volatile String lastAdjustment = Prefs.section("diag").optString("note", "");
    public static final ArrayDeque<Long> switchTimes = new ArrayDeque<>();

    public static void persist(Context context) {
        Prefs.ensure(context);
        // The section is written under the lock on Prefs.INSTANCE so the three puts land together.
        // save runs after the lock is released.
        synchronized (Prefs.INSTANCE) {
            try {
                Prefs.section("diag").put("sw", softwareDecodingPreferred).put("oneWay", preloadOneDirection).put("note", lastAdjustment);
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        Prefs.save();
    }

    /** The decoders for a type with the software ones first. */
    public static List<MediaCodecInfo> softwareFirst(String mimeType, boolean secure, boolean tunneling) throws MediaCodecUtil.DecoderQueryException {
        // Copied into a new list so the sort changes only this list.
        List<MediaCodecInfo> infos = new ArrayList<>(MediaCodecSelector.DEFAULT.getDecoderInfos(mimeType, secure, tunneling));
        // Boolean.compare orders false before true, so software decoders lead. List.sort is
        // stable, so each group keeps the selector's order: [hw A, sw B, hw C, sw D] becomes [sw
        // B, sw D, hw A, hw C].
        infos.sort((a, b) -> Boolean.compare(a.hardwareAccelerated, b.hardwareAccelerated));
        return infos;
    }
}
