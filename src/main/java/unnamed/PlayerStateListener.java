package unnamed;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

/**
 * TimeshiftPlayer's listeners: kind 0 on the player (after falling behind the live window it goes
 * back to the live edge; other errors while recording try the local stream again after 1.5 s),
 * kind 1 on its analytics (decoder names and loaded bytes for the statistics).
 */
public final class PlayerStateListener implements Player.Listener, AnalyticsListener {
    public final TimeshiftPlayer player;
    public final byte kind;

    public PlayerStateListener(TimeshiftPlayer player, byte kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        if (error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
            player.player.seekToDefaultPosition();
            player.player.prepare();
        } else if (player.recordingCache.sink != null) {
            player.mainHandler.postDelayed(new LoopTask(player, (byte) 20), 1500L);
        }
    }

    @Override
    public void onVideoDecoderInitialized(EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        player.currentTitle = decoderName;
    }

    @Override
    public void onAudioDecoderInitialized(EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        player.currentSubtitle = decoderName;
    }

    @Override
    public void onLoadCompleted(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        player.lastSampleBytes += loadEventInfo.bytesLoaded;
    }
}
