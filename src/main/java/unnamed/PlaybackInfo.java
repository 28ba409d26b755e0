package unnamed;

import android.os.SystemClock;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

import java.util.List;

public final class PlaybackInfo {
    /**
     * Built around a fresh Object, so it can only match ids built from that same object;
     * createDummy uses it as both the current and the loading period.
     */
    public static final MediaPeriodId dummyMediaPeriodId = new MediaPeriodId(new Object());
    public final List staticMetadata;
    public final MediaPeriodId periodId;
    public final long requestedContentPositionUs;
    public final long discontinuityStartPositionUs;
    public final int playbackState;
    public final PlaybackError playbackError;
    public final boolean isLoading;
    public final FontResource trackGroups;
    public final TrackSelectionResult trackSelectorResult;
    public final MediaPeriodId loadingMediaPeriodId;
    public final boolean playWhenReady;
    public final int playWhenReadyChangeReason;
    public final int playbackSuppressionReason;
    public final PlaybackSpeed playbackParameters;
    public final boolean sleepingForOffload;
    /**
     * Volatile, so a reader on another thread sees each written value. As separate fields, one can
     * be seen updated before another, which estimatePositionUs guards against for positionUs and
     * positionUpdateTimeMs.
     */
    public volatile long bufferedPositionUs;
    public volatile long totalBufferedDurationUs;
    public volatile long positionUs;
    /**
     * Milliseconds on the SystemClock.elapsedRealtime() clock at which positionUs was taken; the
     * copy methods that move the position stamp it with the current time.
     */
    public volatile long positionUpdateTimeMs;
    public final Timeline timeline;

    /**
     * Arguments map one to one onto fields, but staticMetadata comes after trackSelectorResult and
     * error is stored as playbackError, so call sites must follow this parameter order rather than
     * the field order.
     */
    public PlaybackInfo(Timeline timeline, MediaPeriodId periodId, long requestedContentPositionUs, long discontinuityStartPositionUs, int playbackState, PlaybackError error, boolean isLoading, FontResource trackGroups, TrackSelectionResult trackSelectorResult, List staticMetadata, MediaPeriodId loadingMediaPeriodId, boolean playWhenReady, int playWhenReadyChangeReason, int playbackSuppressionReason, PlaybackSpeed playbackParameters, long bufferedPositionUs, long totalBufferedDurationUs, long positionUs, long positionUpdateTimeMs, boolean sleepingForOffload) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.requestedContentPositionUs = requestedContentPositionUs;
        this.discontinuityStartPositionUs = discontinuityStartPositionUs;
        this.playbackState = playbackState;
        this.playbackError = error;
        this.isLoading = isLoading;
        this.trackGroups = trackGroups;
        this.trackSelectorResult = trackSelectorResult;
        this.staticMetadata = staticMetadata;
        this.loadingMediaPeriodId = loadingMediaPeriodId;
        this.playWhenReady = playWhenReady;
        this.playWhenReadyChangeReason = playWhenReadyChangeReason;
        this.playbackSuppressionReason = playbackSuppressionReason;
        this.playbackParameters = playbackParameters;
        this.bufferedPositionUs = bufferedPositionUs;
        this.totalBufferedDurationUs = totalBufferedDurationUs;
        this.positionUs = positionUs;
        this.positionUpdateTimeMs = positionUpdateTimeMs;
        this.sleepingForOffload = sleepingForOffload;
    }

    /**
     * Starting snapshot with an empty timeline, empty track groups and metadata, and the dummy id
     * as both periods. The requested content position is Long.MIN_VALUE + 1, the state is 1,
     * playWhenReady is false with change reason 1, suppression is 0, speed is the default, and
     * every position and the update time are 0; only the track selection comes from the caller.
     */
    public static PlaybackInfo createDummy(TrackSelectionResult trackSelectorResult) {
        Timeline timeline = Timeline.EMPTY;
        FixedList emptyList = FixedList.EMPTY;
        return new PlaybackInfo(timeline, dummyMediaPeriodId, -9223372036854775807L, 0L, 1, null, false, FontResource.EMPTY, trackSelectorResult, emptyList, dummyMediaPeriodId, false, 1, 0, PlaybackSpeed.DEFAULT, 0L, 0L, 0L, 0L, false);
    }

    /**
     * Freezes the current estimate: positionUs becomes estimatePositionUs() and the update time
     * becomes now, so a later estimate on the copy extrapolates from this moment. When not
     * playing, the position is unchanged but the time is still restamped.
     */
    public final PlaybackInfo copyWithEstimatedPosition() {
        return new PlaybackInfo(this.timeline, this.periodId, this.requestedContentPositionUs, this.discontinuityStartPositionUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.staticMetadata, this.loadingMediaPeriodId, this.playWhenReady, this.playWhenReadyChangeReason, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, estimatePositionUs(), SystemClock.elapsedRealtime(), this.sleepingForOffload);
    }

    public final PlaybackInfo withLoading(boolean isLoading) {
        return new PlaybackInfo(this.timeline, this.periodId, this.requestedContentPositionUs, this.discontinuityStartPositionUs, this.playbackState, this.playbackError, isLoading, this.trackGroups, this.trackSelectorResult, this.staticMetadata, this.loadingMediaPeriodId, this.playWhenReady, this.playWhenReadyChangeReason, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.positionUpdateTimeMs, this.sleepingForOffload);
    }

    public final PlaybackInfo withLoadingMediaPeriodId(MediaPeriodId mediaPeriodId) {
        return new PlaybackInfo(this.timeline, this.periodId, this.requestedContentPositionUs, this.discontinuityStartPositionUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.staticMetadata, mediaPeriodId, this.playWhenReady, this.playWhenReadyChangeReason, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.positionUpdateTimeMs, this.sleepingForOffload);
    }

    /**
     * Moves to a new period and position in one step, replacing track groups, selection and
     * metadata, and stamping the update time with now. bufferedPositionUs, loadingMediaPeriodId
     * and the timeline are carried over unchanged.
     */
    public final PlaybackInfo copyWithNewPosition(MediaPeriodId mediaPeriodId, long positionUs, long requestedContentPositionUs, long discontinuityStartPositionUs, long totalBufferedDurationUs, FontResource trackGroups, TrackSelectionResult trackSelectorResult, List staticMetadata) {
        return new PlaybackInfo(this.timeline, mediaPeriodId, requestedContentPositionUs, discontinuityStartPositionUs, this.playbackState, this.playbackError, this.isLoading, trackGroups, trackSelectorResult, staticMetadata, this.loadingMediaPeriodId, this.playWhenReady, this.playWhenReadyChangeReason, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, totalBufferedDurationUs, positionUs, SystemClock.elapsedRealtime(), this.sleepingForOffload);
    }

    /**
     * Argument order is change reason, suppression reason, then the flag, unlike the constructor.
     * A non-zero suppression reason keeps isPlaying false even when playWhenReady is true.
     */
    public final PlaybackInfo withPlayWhenReady(int changeReason, int suppressionReason, boolean playWhenReady) {
        return new PlaybackInfo(this.timeline, this.periodId, this.requestedContentPositionUs, this.discontinuityStartPositionUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.staticMetadata, this.loadingMediaPeriodId, playWhenReady, changeReason, suppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.positionUpdateTimeMs, this.sleepingForOffload);
    }

    /**
     * Passing null clears the error; playbackState and every other field are left as they are.
     */
    public final PlaybackInfo withPlaybackError(PlaybackError error) {
        return new PlaybackInfo(this.timeline, this.periodId, this.requestedContentPositionUs, this.discontinuityStartPositionUs, this.playbackState, error, this.isLoading, this.trackGroups, this.trackSelectorResult, this.staticMetadata, this.loadingMediaPeriodId, this.playWhenReady, this.playWhenReadyChangeReason, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.positionUpdateTimeMs, this.sleepingForOffload);
    }

    public final PlaybackInfo withPlaybackParameters(PlaybackSpeed playbackParameters) {
        return new PlaybackInfo(this.timeline, this.periodId, this.requestedContentPositionUs, this.discontinuityStartPositionUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.staticMetadata, this.loadingMediaPeriodId, this.playWhenReady, this.playWhenReadyChangeReason, this.playbackSuppressionReason, playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.positionUpdateTimeMs, this.sleepingForOffload);
    }

    public final PlaybackInfo withPlaybackState(int state) {
        return new PlaybackInfo(this.timeline, this.periodId, this.requestedContentPositionUs, this.discontinuityStartPositionUs, state, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.staticMetadata, this.loadingMediaPeriodId, this.playWhenReady, this.playWhenReadyChangeReason, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.positionUpdateTimeMs, this.sleepingForOffload);
    }

    public final PlaybackInfo withSleepingForOffload(boolean sleepingForOffload) {
        return new PlaybackInfo(this.timeline, this.periodId, this.requestedContentPositionUs, this.discontinuityStartPositionUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.staticMetadata, this.loadingMediaPeriodId, this.playWhenReady, this.playWhenReadyChangeReason, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.positionUpdateTimeMs, sleepingForOffload);
    }

    public final PlaybackInfo withTimeline(Timeline timeline) {
        return new PlaybackInfo(timeline, this.periodId, this.requestedContentPositionUs, this.discontinuityStartPositionUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.staticMetadata, this.loadingMediaPeriodId, this.playWhenReady, this.playWhenReadyChangeReason, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.positionUpdateTimeMs, this.sleepingForOffload);
    }

    /**
     * Returns positionUs as stored unless isPlaying is true; while playing, it adds the wall time
     * since positionUpdateTimeMs, scaled by the playback speed.
     */
    public final long estimatePositionUs() {
        if (isPlaying()) {
            long position;
            long updateTimeMs;
            // Re-read until both values come from the same update.
            do {
                updateTimeMs = this.positionUpdateTimeMs;
                position = this.positionUs;
            } while (updateTimeMs != this.positionUpdateTimeMs);
            // The stored position is converted to milliseconds, the elapsed milliseconds times
            // speed are added, and the sum is converted back. The long cast truncates the float
            // product toward zero: for example, 500 ms elapsed adds 1000 ms at speed 2.0 and 750
            // ms at speed 1.5.
            return PlayerUtil.msToUs(PlayerUtil.usToMs(position) + ((long) (((float) (SystemClock.elapsedRealtime() - updateTimeMs)) * this.playbackParameters.speed)));
        }
        return this.positionUs;
    }

    /**
     * True only for state 3 with playWhenReady set and suppression reason 0; any other combination
     * makes estimatePositionUs return the stored position.
     */
    public final boolean isPlaying() {
        return this.playbackState == 3 && this.playWhenReady && this.playbackSuppressionReason == 0;
    }
}
