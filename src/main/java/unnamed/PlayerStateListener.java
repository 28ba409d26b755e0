/*
 * Copies media3 analytics events into fields of a TimeshiftPlayer. The video decoder name goes to
 * currentTitle, the audio decoder name to currentSubtitle, and every completed load's byte count
 * is added to lastSampleBytes.
 */
package unnamed;

import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

/**
 * TimeshiftPlayer's listener on its analytics (kind 1: decoder names and loaded bytes for the
 * statistics). The player's own listener is the first commit's PlayerEventListener (kind 0).
 */
public final class PlayerStateListener implements AnalyticsListener {
    public final TimeshiftPlayer player;
    public final byte kind;

    public PlayerStateListener(TimeshiftPlayer player, byte kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void onVideoDecoderInitialized(EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        // Each new video decoder overwrites the last name, so after a format change the field
        // shows the latest decoder.
        player.currentTitle = decoderName;
    }

    @Override
    public void onAudioDecoderInitialized(EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        player.currentSubtitle = decoderName;
    }

    @Override
    public void onLoadCompleted(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        // A running total across all completed loads; nothing here resets it, so it keeps growing
        // for the whole session.
        player.lastSampleBytes += loadEventInfo.bytesLoaded;
    }
}
