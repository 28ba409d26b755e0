/*
 * Media3 player listener that reacts to two events, errors and the first rendered frame; every
 * other callback is empty. onPlayerError counts decoder failures in the static PlaybackDiagnostics
 * state. It may also switch the view model's engine to mpv and restart the current channel;
 * otherwise it puts the error's constant name in the status text. onRenderedFirstFrame measures
 * how long the switch took since the timeshift player's last update, keeps recent times in
 * PlaybackDiagnostics, and may widen preloading when switches are slow and memory allows. Both
 * handlers persist changed diagnostics through the application context.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.text.CueGroup;

import java.util.Iterator;
import java.util.List;

public final class PlayerEventListener2 implements Player.Listener {
    /**
     * Its lastUpdateTime is the starting point for the switch time measured when the first frame
     * is rendered.
     */
    public final TimeshiftPlayer timer;
    /**
     * Supplies the application, settings, engine, current channel, status text and currentProgram
     * state that both handlers read and write.
     */
    public final PlayerViewModel viewModel;

    public PlayerEventListener2(PlayerViewModel playerViewModel, TimeshiftPlayer timeshiftPlayer) {
        this.viewModel = playerViewModel;
        this.timer = timeshiftPlayer;
    }

    /**
     * Like every other empty callback here, this ignores its event.
     */
    @Override // unnamed.PlayerListener
    public final void onMediaItemTransition(final MediaItem mediaItem, final int i) {
    }

    @Override // unnamed.PlayerListener
    public final void onIsLoadingChanged(final boolean z) {
    }

    @Override // unnamed.PlayerListener
    public final void onSurfaceSizeChanged(final int i, final int i2) {
    }

    @Override // unnamed.PlayerListener
    public final void onTrackSelectionParametersChanged(final TrackSelectionParameters trackSelectionParameters) {
    }

    @Override // unnamed.PlayerListener
    public final void onIsPlayingChanged(final boolean z) {
    }

    @Override // unnamed.PlayerListener
    public final void onTracksChanged(final Tracks tracks) {
    }

    @Override // unnamed.PlayerListener
    public final void onLoadingChanged(final boolean z) {
    }

    @Override // unnamed.PlayerListener
    public final void onAudioSessionIdChanged(final int i) {
    }

    @Override // unnamed.PlayerListener
    public final void onPlayerError(final PlaybackException playbackException) {
        // Only codes 4001 to 4005 count toward the decoder counter; 4006, resources reclaimed, is
        // outside the range.
        final int errorCode = playbackException.errorCode;
        // Repeated decoder failures switch the diagnostics to prefer software decoding
        if (4001 <= errorCode && errorCode < 4006) {
            final Application application = this.viewModel.getApp();
            // The counter only advances while diagnostics are enabled, because && stops before the
            // increment otherwise. The third counted error sets the preference, and later errors
            // find it already set and change nothing more.
            if (PlaybackDiagnostics.enabled && ++PlaybackDiagnostics.decoderErrorCount >= 3 && !PlaybackDiagnostics.softwareDecodingPreferred) {
                PlaybackDiagnostics.softwareDecodingPreferred = true;
                PlaybackDiagnostics.lastAdjustment = "Dekoder-Fehler \u2192 Software-Dekodierung bevorzugt";
                PlaybackDiagnostics.persist(application);
            }
        }
        final PlayerViewModel playerViewModel = this.viewModel;
        final MutableState playerEngine = playerViewModel.playerEngine;
        // Fallback needs the setting on, an engine other than mpv, and API level 26 or newer. Once
        // the engine is mpv this branch no longer runs, so a later mpv error falls through to the
        // error text.
        if (((PerfSettings) playerViewModel.getSettings().getValue()).engineFallback && !Equality.areEqual(playerEngine.getValue(), "mpv") && Build.VERSION.SDK_INT >= 26) {
            final Channel value2 = (Channel) playerViewModel.currentChannel.getValue();
            // A missing channel, or a channel whose URL starts with this live prefix, is not
            // retried and gets the error text instead.
            if (value2 != null && !kotlin.text.StringsKt.startsWith(value2.url, "foxshop://live/", false)) {
                // The engine state is changed before startPlayback is called with the same channel
                // and null. The return below skips the error text, while the decoder counter keeps
                // its update from above.
                playerEngine.updateState(null, "mpv");
                playerViewModel.statusText.updateState(null, "Media3 fehlgeschlagen \u2013 versuche mpv.");
                playerViewModel.startPlayback(value2, null);
                return;
            }
        }
        final String errorCodeName;
        // Maps the code to its Media3 PlaybackException constant name; for example, 2001 gives
        // ERROR_CODE_IO_NETWORK_CONNECTION_FAILED.
        switch (playbackException.errorCode) {
            case -110:
                errorCodeName = "ERROR_CODE_CONTENT_ALREADY_PLAYING";
                break;
            case -109:
                errorCodeName = "ERROR_CODE_END_OF_PLAYLIST";
                break;
            case -108:
                errorCodeName = "ERROR_CODE_SETUP_REQUIRED";
                break;
            case -107:
                errorCodeName = "ERROR_CODE_SKIP_LIMIT_REACHED";
                break;
            case -106:
                errorCodeName = "ERROR_CODE_NOT_AVAILABLE_IN_REGION";
                break;
            case -105:
                errorCodeName = "ERROR_CODE_PARENTAL_CONTROL_RESTRICTED";
                break;
            case -104:
                errorCodeName = "ERROR_CODE_CONCURRENT_STREAM_LIMIT";
                break;
            case -103:
                errorCodeName = "ERROR_CODE_PREMIUM_ACCOUNT_REQUIRED";
                break;
            case -102:
                errorCodeName = "ERROR_CODE_AUTHENTICATION_EXPIRED";
                break;
            case -100:
                errorCodeName = "ERROR_CODE_DISCONNECTED";
                break;
            case -6:
                errorCodeName = "ERROR_CODE_NOT_SUPPORTED";
                break;
            case -4:
                errorCodeName = "ERROR_CODE_PERMISSION_DENIED";
                break;
            case -3:
                errorCodeName = "ERROR_CODE_BAD_VALUE";
                break;
            case -2:
                errorCodeName = "ERROR_CODE_INVALID_STATE";
                break;
            case 1000:
                errorCodeName = "ERROR_CODE_UNSPECIFIED";
                break;
            case 1001:
                errorCodeName = "ERROR_CODE_REMOTE_ERROR";
                break;
            case 1002:
                errorCodeName = "ERROR_CODE_BEHIND_LIVE_WINDOW";
                break;
            case 1003:
                errorCodeName = "ERROR_CODE_TIMEOUT";
                break;
            case 1004:
                errorCodeName = "ERROR_CODE_FAILED_RUNTIME_CHECK";
                break;
            case 2000:
                errorCodeName = "ERROR_CODE_IO_UNSPECIFIED";
                break;
            case 2001:
                errorCodeName = "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED";
                break;
            case 2002:
                errorCodeName = "ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT";
                break;
            case 2003:
                errorCodeName = "ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE";
                break;
            case 2004:
                errorCodeName = "ERROR_CODE_IO_BAD_HTTP_STATUS";
                break;
            case 2005:
                errorCodeName = "ERROR_CODE_IO_FILE_NOT_FOUND";
                break;
            case 2006:
                errorCodeName = "ERROR_CODE_IO_NO_PERMISSION";
                break;
            case 2007:
                errorCodeName = "ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED";
                break;
            case 2008:
                errorCodeName = "ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE";
                break;
            case 3001:
                errorCodeName = "ERROR_CODE_PARSING_CONTAINER_MALFORMED";
                break;
            case 3002:
                errorCodeName = "ERROR_CODE_PARSING_MANIFEST_MALFORMED";
                break;
            case 3003:
                errorCodeName = "ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED";
                break;
            case 3004:
                errorCodeName = "ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED";
                break;
            case 4001:
                errorCodeName = "ERROR_CODE_DECODER_INIT_FAILED";
                break;
            case 4002:
                errorCodeName = "ERROR_CODE_DECODER_QUERY_FAILED";
                break;
            case 4003:
                errorCodeName = "ERROR_CODE_DECODING_FAILED";
                break;
            case 4004:
                errorCodeName = "ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES";
                break;
            case 4005:
                errorCodeName = "ERROR_CODE_DECODING_FORMAT_UNSUPPORTED";
                break;
            case 4006:
                errorCodeName = "ERROR_CODE_DECODING_RESOURCES_RECLAIMED";
                break;
            case 5001:
                errorCodeName = "ERROR_CODE_AUDIO_TRACK_INIT_FAILED";
                break;
            case 5002:
                errorCodeName = "ERROR_CODE_AUDIO_TRACK_WRITE_FAILED";
                break;
            case 5003:
                errorCodeName = "ERROR_CODE_AUDIO_TRACK_OFFLOAD_WRITE_FAILED";
                break;
            case 5004:
                errorCodeName = "ERROR_CODE_AUDIO_TRACK_OFFLOAD_INIT_FAILED";
                break;
            case 6000:
                errorCodeName = "ERROR_CODE_DRM_UNSPECIFIED";
                break;
            case 6001:
                errorCodeName = "ERROR_CODE_DRM_SCHEME_UNSUPPORTED";
                break;
            case 6002:
                errorCodeName = "ERROR_CODE_DRM_PROVISIONING_FAILED";
                break;
            case 6003:
                errorCodeName = "ERROR_CODE_DRM_CONTENT_ERROR";
                break;
            case 6004:
                errorCodeName = "ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED";
                break;
            case 6005:
                errorCodeName = "ERROR_CODE_DRM_DISALLOWED_OPERATION";
                break;
            case 6006:
                errorCodeName = "ERROR_CODE_DRM_SYSTEM_ERROR";
                break;
            case 6007:
                errorCodeName = "ERROR_CODE_DRM_DEVICE_REVOKED";
                break;
            case 6008:
                errorCodeName = "ERROR_CODE_DRM_LICENSE_EXPIRED";
                break;
            case 7000:
                errorCodeName = "ERROR_CODE_VIDEO_FRAME_PROCESSOR_INIT_FAILED";
                break;
            case 7001:
                errorCodeName = "ERROR_CODE_VIDEO_FRAME_PROCESSING_FAILED";
                break;
            default:
                // Unlisted codes of at least 1000000 are reported as custom. Lower unlisted ones,
                // such as -101 or 3000, are reported as invalid.
                errorCodeName = playbackException.errorCode >= 1000000 ? "custom error code" : "invalid error code";
                break;
        }
        // For example, code 1003 shows "Wiedergabefehler: ERROR_CODE_TIMEOUT".
        this.viewModel.statusText.updateState(null, "Wiedergabefehler: ".concat(errorCodeName));
    }

    @Override // unnamed.PlayerListener
    public final void onMetadata(final Metadata metadata) {
    }

    @Override // unnamed.PlayerListener
    public final void onCues(final CueGroup cueGroup) {
    }

    @Override // unnamed.PlayerListener
    public final void onPlaybackStateChanged(final int i) {
    }

    @Override // unnamed.PlayerListener
    public final void onEvents(final Player player, final Player.Events events) {
    }

    @Override // unnamed.PlayerListener
    public final void onPositionDiscontinuity(final Player.PositionInfo oldPosition, final Player.PositionInfo newPosition, final int i) {
    }

    @Override // unnamed.PlayerListener
    public final void onPlaybackSuppressionReasonChanged(final int i) {
    }

    @Override // unnamed.PlayerListener
    public final void onMediaMetadataChanged(final MediaMetadata mediaMetadata) {
    }

    @Override // unnamed.PlayerListener
    public final void onPlayerErrorChanged(final PlaybackException playbackException) {
    }

    @Override // unnamed.PlayerListener
    public final void onTimelineChanged(final Timeline timeline, final int i) {
    }

    @Override // unnamed.PlayerListener
    public final void onRepeatModeChanged(final int i) {
    }

    @Override // unnamed.PlayerListener
    public final void onShuffleModeEnabledChanged(final boolean z) {
    }

    @Override // unnamed.PlayerListener
    public final void onRenderedFirstFrame() {
        // The milliseconds elapsed since the timer's last update are stored in currentProgram and
        // then read back. A null read counts as 0 and is not recorded.
        this.viewModel.currentProgram.updateState(null, Long.valueOf(System.currentTimeMillis() - this.timer.lastUpdateTime));
        final Long value = (Long) this.viewModel.currentProgram.getValue();
        final long switchTime = value != null ? value : 0L;
        final Context context = this.viewModel.getApp();
        // Only positive times up to 60000 ms are sampled, and only while diagnostics are enabled,
        // so stalls longer than a minute never enter the average.
        if (PlaybackDiagnostics.enabled && switchTime > 0L && switchTime <= 60000L) {
            // The new sample goes at the tail, so trimming from the head drops the oldest ones.
            PlaybackDiagnostics.switchTimes.addLast(Long.valueOf(switchTime));
            // Only the latest 8 switch times are kept
            final java.util.ArrayDeque switchTimes = PlaybackDiagnostics.switchTimes;
            while (switchTimes.size() > 8) {
                switchTimes.removeFirst();
            }
            // Averages over the kept samples, at most 8, so older switches stop influencing the
            // decision.
            final Iterator iterator = switchTimes.iterator();
            double sum = 0.0;
            int count = 0;
            while (iterator.hasNext()) {
                sum += (double) ((Number) iterator.next()).longValue();
                if (++count < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }
            final double average = count == 0 ? Double.NaN : sum / count;
            // Needs at least 4 samples, a mean above 2500 ms, and preloading still in one
            // direction; once widened, this condition is never met again here. For example, 3000,
            // 2800, 2600 and 2400 ms average 2700 and qualify.
            if (PlaybackDiagnostics.switchTimes.size() >= 4 && average > 2500.0 && PlaybackDiagnostics.preloadOneDirection) {
                final ActivityManager manager = (ActivityManager) context.getSystemService("activity");
                final ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
                // Fills info with the system's available and total memory for the ratio below.
                manager.getMemoryInfo(info);
                // Preloading in both directions only while enough memory is free
                if ((double) info.availMem / info.totalMem > 0.25) {
                    // With 2 GB free of 4 GB the ratio is 0.5 and preloading widens. With 0.8 GB
                    // free the ratio is 0.2, nothing changes, and the check repeats on later
                    // frames.
                    PlaybackDiagnostics.preloadOneDirection = false;
                    // The mean is truncated to whole milliseconds for the message, so 2700.9 shows
                    // as 2700.
                    PlaybackDiagnostics.lastAdjustment = "Umschaltzeit \u00d8 " + (int) average + " ms \u2192 Vorladen beide Richtungen";
                    PlaybackDiagnostics.persist(context);
                }
            }
        }
    }

    @Override // unnamed.PlayerListener
    public final void onCues(final List list) {
    }

    @Override // unnamed.PlayerListener
    public final void onDeviceVolumeChanged(final int i, final boolean z) {
    }

    @Override // unnamed.PlayerListener
    public final void onPlayWhenReadyChanged(final boolean z, final int i) {
    }

    @Override // unnamed.PlayerListener
    public final void onVolumeChanged(final float f) {
    }

    @Override // unnamed.PlayerListener
    public final void onPlaybackParametersChanged(final PlaybackParameters playbackParameters) {
    }

    @Override // unnamed.PlayerListener
    public final void onAvailableCommandsChanged(final Player.Commands commands) {
    }

    @Override // unnamed.PlayerListener
    public final void onPositionDiscontinuity(final int i) {
    }
}
