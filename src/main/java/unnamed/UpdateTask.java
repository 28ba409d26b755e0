/*
 * Each run reads the player's formats and decoder counters and turns the change since the previous
 * run into rates. It publishes one PlaybackStats, then resets the byte count, stamps the sample
 * time and posts itself again, so a single post keeps the loop going. The rendered-frame baseline
 * lives in this task, while the byte count and the sample time live in the TimeshiftPlayer.
 */
package unnamed;

import android.os.SystemClock;

import androidx.media3.common.ColorInfo;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.ExoPlayer;

/**
 * Kind 3: TimeshiftPlayer's statistics loop, once a second on the main thread: formats, decoders,
 * bit rate of the loaded bytes, rendered frames per second and dropped frames.
 */
public final class UpdateTask implements Runnable {
    public final TimeshiftPlayer target;
    public final byte kind;
    public int lastRendered;

    public UpdateTask(TimeshiftPlayer target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        TimeshiftPlayer t = target;
        ExoPlayer p = t.player;
        long now = SystemClock.elapsedRealtime();
        // Clamped to at least 1 ms so the rates below never divide by zero.
        long elapsed = Math.max(1L, now - t.lastSampleTime);
        Format video = p.getVideoFormat();
        Format audio = p.getAudioFormat();
        DecoderCounters counters = p.getVideoDecoderCounters();
        int rendered = counters != null ? counters.renderedOutputBufferCount : 0;
        // The first run, with no earlier sample, reports 0; otherwise, e.g., 50 more frames in
        // 2000 ms give 25 fps.
        float fps = t.lastSampleTime > 0 ? (rendered - lastRendered) * 1000f / elapsed : 0f;
        // Bytes times 8 per ms equals kbit/s, e.g. 500000 bytes over 1000 ms give 4000.
        int kbps = t.lastSampleTime > 0 ? (int) (t.lastSampleBytes * 8 / elapsed) : 0;
        t.playbackStateFlow.setValue(new PlaybackStats(
                video != null ? codec(video) : "-",
                video != null ? video.width + "x" + video.height : "-",
                video != null && video.frameRate > 0 ? video.frameRate : 0f,
                video != null && ColorInfo.isTransferHdr(video.colorInfo) ? "HDR" : "SDR",
                t.currentTitle,
                audio != null ? codec(audio) : "-",
                t.currentSubtitle,
                kbps, fps, counters != null ? counters.droppedBufferCount : 0, t.settings.tunneling));
        lastRendered = rendered;
        t.lastSampleBytes = 0L;
        t.lastSampleTime = now;
        t.mainHandler.postDelayed(this, 1000L);
    }

    /**
     * Keeps the part after the slash, e.g. video/avc gives avc; a type without a slash is returned
     * whole.
     */
    private static String codec(Format format) {
        String mime = format.sampleMimeType;
        return mime != null ? mime.substring(mime.indexOf('/') + 1) : "-";
    }
}
