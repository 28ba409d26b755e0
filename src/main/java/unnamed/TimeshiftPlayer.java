/*
 * Plays TV channels through one ExoPlayer. For http(s) streams, when timeshift minutes are set, it
 * can record the stream into a local HLS cache and play that cache's playlist instead of the
 * source. The constructor derives the OkHttp clients, decoder choice, buffer profile and load
 * control from PerfSettings. It builds the player and preload manager from one builder, and
 * registers the noisy-audio receiver, listeners and the periodic update task on the main handler.
 * play chooses between the recorded playlist, a preloaded source and a plain media item.
 * prepareTimeshift and stopRecording start, restart and stop the recording cache, and release
 * tears everything down.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.okhttp.OkHttpDataSource;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.upstream.DefaultAllocator;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import okhttp3.OkHttpClient;

public final class TimeshiftPlayer {
    /**
     * MIME types of compressed multichannel audio: AC-3, E-AC-3 with its JOC variant, DTS, DTS-HD
     * and TrueHD.
     */
    public static final Set passthroughAudioTypes = SetsKt.setOf(new String[]{"audio/ac3", "audio/eac3", "audio/eac3-joc", "audio/vnd.dts", "audio/vnd.dts.hd", "audio/true-hd"});
    /**
     * Bytes written by the last recording, captured by stopRecording before it stops the cache; 0
     * when nothing was recording.
     */
    public long cachedBytes;
    /** Milliseconds held by the last timeshift recording, kept like cachedBytes when it stops. */
    public long timeshiftMs;
    /**
     * Set by prepareTimeshift to a German notice when free storage is too low, and cleared to null
     * when a recording is started.
     */
    public String timeshiftError;
    /**
     * Authorization header for the recording; play replaces it before prepareTimeshift reads it,
     * and it is empty when no authorization is given.
     */
    private Map timeshiftHeaders = Collections.emptyMap();
    /**
     * Wall-clock time of the last play call.
     */
    public long lastUpdateTime;
    public long lastSampleBytes;
    public int retryCount;
    public long lastSampleTime;
    public final PerfSettings settings;
    public final File timeshiftDir;
    public final RecordingCache recordingCache;
    public final OkHttpDataSource.Factory dataSourceFactory;
    public final MutableState playbackStateFlow;
    public final ExoPlayer player;
    public final DefaultPreloadManager preloadManager;
    public final ArrayList pendingListeners;
    public String currentTitle;
    public String currentSubtitle;
    public final Handler mainHandler;
    public final UpdateTask updateTask;

    public TimeshiftPlayer(Context context, PerfSettings settings) {
        // Throws NullPointerException right away when settings is null.
        settings.getClass();
        this.settings = settings;
        // Used for playback and, through newBuilder, as the base of the recording client: 8 s to
        // connect and 20 s per read.
        OkHttpClient sharedHttpClient = new OkHttpClient.Builder().connectTimeout(8L, TimeUnit.SECONDS).readTimeout(20L, TimeUnit.SECONDS).build();
        File noBackupFilesDir = context.getNoBackupFilesDir();
        this.timeshiftDir = new File(noBackupFilesDir, "timeshift");
        // the recording client copies the shared client's configuration
        // Dispatcher and connection pool are shared, not copied, so both clients use the same
        // threads and sockets.
        // Set after copying, so only the recording client waits up to 30 s for reads while the
        // shared client keeps 20 s.
        OkHttpClient cacheClient = sharedHttpClient.newBuilder().readTimeout(30L, TimeUnit.SECONDS).build();
        ErrorHandler errorHandler = new ErrorHandler((byte) 3);
        this.recordingCache = new RecordingCache(this.timeshiftDir, cacheClient, errorHandler);
        OkHttpDataSource.Factory sessionStore = new OkHttpDataSource.Factory(sharedHttpClient);
        // Every playback request from this factory sends this user agent.
        sessionStore.setUserAgent("FOX-Player");
        this.dataSourceFactory = sessionStore;
        // The statistics start as "-" placeholders and zeros until the update task fills them.
        this.playbackStateFlow = new MutableState(new PlaybackStats("-", "-", 0.0f, "-", "-", "-", "-", 0, 0.0f, 0, false));
        DefaultRenderersFactory rendererFactory = new DefaultRenderersFactory(context);
        // Mode 2 prefers extension decoders, such as an FFmpeg one, over platform codecs; mode 1,
        // used for every other setting, tries them only after the platform ones.
        rendererFactory.setExtensionRendererMode(Equality.isEqual(settings.decoder, "ffmpeg") ? 2 : 1);
        // With "hw", a hardware decoder that fails to initialise is not replaced by another
        // decoder, so the error surfaces.
        rendererFactory.setEnableDecoderFallback(!Equality.isEqual(settings.decoder, "hw"));
        // Software-first codec order applies for "sw", or for "auto" when auto-optimisation is on
        // and the diagnostics prefer software decoding.
        if (Equality.isEqual(settings.decoder, "sw") || (Equality.isEqual(settings.decoder, "auto") && settings.autoOptimize && PlaybackDiagnostics.softwareDecodingPreferred)) {
            rendererFactory.setMediaCodecSelector(PlaybackDiagnostics::softwareFirst);
        }
        String profile = settings.buffer;
        String device = settings.device;
        profile.getClass();
        device.getClass();
        // An "auto" buffer profile is played with the "klein" row.
        if (profile.equals("auto")) {
            device.equals("stick");
            profile = "klein";
        }
        // Reads the original setting, so it stays true after profile became "klein" and raises
        // that row's maximum from 50000 to 90000 ms.
        final boolean autoTuned = Equality.isEqual(settings.buffer, "auto") && settings.autoOptimize;
        // {minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs}
        int hashCode = profile.hashCode();
        int i = 90000;
        int[] bufferMs;
        // The hash compare picks a candidate and equals confirms it; an unknown name, or a
        // matching hash whose equals fails, gets the default row 15000/50000/700/1500.
        if (hashCode != -1073849661) {
            if (hashCode != 98629188) {
                if (hashCode == 102134601 && profile.equals("klein")) {
                    bufferMs = new int[]{15000, autoTuned ? 90000 : 50000, 700, 1500};
                } else {
                    bufferMs = new int[]{15000, 50000, 700, 1500};
                }
            } else if (profile.equals("gross")) {
                // "gross" buffers 30 s minimum and 90 s maximum, and needs 3 s to start and 6 s
                // after a rebuffer.
                bufferMs = new int[]{30000, 90000, 3000, 6000};
            } else {
                bufferMs = new int[]{15000, 50000, 700, 1500};
            }
        } else if (profile.equals("mittel")) {
            bufferMs = new int[]{20000, !autoTuned ? 60000 : i, 1500, 3000};
        } else {
            bufferMs = new int[]{15000, 50000, 700, 1500};
        }
        int minBufferMs = bufferMs[0];
        int maxBufferMs = bufferMs[1];
        int playbackBufferMs = bufferMs[2];
        int rebufferMs = bufferMs[3];
        // DefaultLoadControl keeps 0 <= playback thresholds <= minBuffer <= maxBuffer; every
        // profile above meets them, e.g. "gross" 3000 <= 30000 <= 90000.
        // Audio and video get the same limits. The buffer is capped at 32 MiB, and 10 s of back
        // buffer is kept.
        final DefaultLoadControl loadControl = new DefaultLoadControl.Builder().setAllocator(new DefaultAllocator(true, 65536))
                .setBufferDurationsMs(minBufferMs, maxBufferMs, playbackBufferMs, rebufferMs).setTargetBufferBytes(33554432)
                .setPrioritizeTimeOverSizeThresholds(false).setBackBuffer(10000, true).build();
        // The ranking function returns SOURCE_PREPARED for every item, so each preloaded item is
        // prepared up to its media source and no further.
        DefaultPreloadManager.Builder preloadBuilder = new DefaultPreloadManager.Builder(context,
                rankingData -> DefaultPreloadManager.PreloadStatus.SOURCE_PREPARED);
        // DefaultDataSource reads file:// (a recording) itself and hands http(s) to the OkHttp factory.
        preloadBuilder.setMediaSourceFactory(new DefaultMediaSourceFactory(new DefaultDataSource.Factory(context, this.dataSourceFactory)));
        preloadBuilder.setRenderersFactory(rendererFactory);
        preloadBuilder.setLoadControl(loadControl);
        // The track selector is the first commit's TaggedAction.createBuilder: it tunnels video when the setting asks for it.
        preloadBuilder.setTrackSelectorFactory(new TaggedAction(this, (byte) 17)::createBuilder);
        // The player and the preload manager come from this one builder, after all its factories
        // and the load control have been set on it.
        ExoPlayer exoPlayerImpl = preloadBuilder.buildExoPlayer();
        exoPlayerImpl.setPlayWhenReady(true);
        // WAKE_MODE_NETWORK holds a CPU wake lock and a Wi-Fi lock while playing.
        exoPlayerImpl.setWakeMode(C.WAKE_MODE_NETWORK);
        // The setting "aus" sets the strategy to Integer.MIN_VALUE; any other setting sets it to
        // 0.
        int frameRateStrategy = Equality.isEqual(settings.frameRateMatch, "aus") ? Integer.MIN_VALUE : 0;
        // Integer.MIN_VALUE is media3's VIDEO_CHANGE_FRAME_RATE_STRATEGY_OFF, which never asks the
        // display for a frame-rate switch; 0 is ONLY_IF_SEAMLESS.
        exoPlayerImpl.setVideoChangeFrameRateStrategy(frameRateStrategy);
        this.player = exoPlayerImpl;
        this.preloadManager = preloadBuilder.build();
        this.pendingListeners = new ArrayList<>(2);
        this.currentTitle = "-";
        this.currentSubtitle = "-";
        Looper mainLooper = Looper.getMainLooper();
        this.mainHandler = new Handler(mainLooper);
        // Playback pauses when the audio output becomes noisy (NoisyAudioReceiver, on the main handler).
        this.noisyContext = context.getApplicationContext();
        this.noisyReceiver = new NoisyAudioReceiver(this, this.mainHandler, this.player);
        this.noisyContext.registerReceiver(this.noisyReceiver, new android.content.IntentFilter(android.media.AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        this.updateTask = new UpdateTask(this, (byte) 3);
        PlayerStateListener eventListener = new PlayerStateListener(this, (byte) 1);
        this.player.addAnalyticsListener(eventListener);
        // Posted once here; release removes it by this same reference.
        this.mainHandler.post(this.updateTask);
        PlayerEventListener stateListener = new PlayerEventListener(this, (byte) 0);
        this.player.addListener(stateListener);
    }

    public static MediaItem buildMediaSource(Channel entity, String str) {
        entity.getClass();
        final String uri;
        if (str == null) {
            uri = entity.url;
        } else {
            uri = str;
        }
        Uri uri2 = Uri.parse(uri);
        long j = entity.id;
        String strA = str == null ? "ch" + j : "cu" + j + ":" + uri;
        String lowerCase = StringUtils.substringBefore(uri, '?').toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        String mimeType = !StringChecks.endsWith(lowerCase, ".m3u8", false) && !StringUtils.contains(lowerCase, "/hls", false)
                ? StringChecks.endsWith(lowerCase, ".mpd", false) ? "application/dash+xml" : StringChecks.endsWith(lowerCase, ".ts", false) ? "video/mp2t" : null
                : "application/x-mpegURL";
        return new MediaItem.Builder().setMediaId(strA).setUri(uri2).setMimeType(mimeType).build();
    }

    /**
     * Returns the local playlist URL to play, or null when the source is played directly.
     */
    public static String prepareTimeshift(TimeshiftPlayer player, String url) {
        Map noHeaders = Collections.emptyMap();
        player.getClass();
        url.getClass();
        RecordingCache idleCache = player.recordingCache;
        long currentTimeMillis = System.currentTimeMillis();
        long idleSince = idleCache.idleSince;
        long l = 0L;
        if (idleSince > 0L) {
            HlsDownloader job = idleCache.job;
            // drop a recording that has been idle for more than five minutes
            if ((job == null || !job.running) && currentTimeMillis - idleCache.idleSince > 300000L) {
                idleCache.stop();
            }
        }
        int minutes = player.settings.timeshiftMin;
        String playlistUrl = null;
        // Timeshift applies only when timeshiftMin is above 0 and the URL is http or https; every
        // other case stops any recording and returns null.
        if (minutes > 0 && (StringChecks.startsWith(url, "http://", false) || StringChecks.startsWith(url, "https://", false))) {
            RecordingCache currentCache = player.recordingCache;
            // For the URL already being recorded the cache is reused. The check is repeated under
            // the cache lock, and a stopped downloader is replaced by a new one on a reset sink,
            // with idleSince cleared so the idle cleanup leaves it alone.
            if (currentCache.sink != null && Equality.isEqual(currentCache.sourceUrl, url)) {
                RecordingCache cache = player.recordingCache;
                synchronized (cache) {
                    SegmentSink sink = cache.sink;
                    if (sink != null) {
                        String sourceUrl = cache.sourceUrl;
                        if (sourceUrl != null) {
                            HlsDownloader job = cache.job;
                            if (job == null || !job.running) {
                                sink.reset();
                                cache.idleSince = 0L;
                                HlsDownloader restarted = new HlsDownloader(sourceUrl, sink, cache.httpClient, cache.headers, cache.callback);
                                restarted.start();
                                cache.job = restarted;
                            }
                        }
                    }
                }
                return player.recordingCache.server.getPlaylistUrl();
            }
            // For a different URL the old recording is stopped, keeping its figures in cachedBytes
            // and timeshiftMs, before space is measured for the new one.
            player.stopRecording();
            Object freeSpace;
            try {
                player.timeshiftDir.mkdirs();
                freeSpace = new StatFs(player.timeshiftDir.getPath()).getAvailableBytes();
            } catch (Throwable e) {
                // If creating the directory or StatFs fails, the failure makes availableBytes 0,
                // which falls under the 64 MiB floor and turns timeshift off.
                freeSpace = ResultKt.createFailure(e);
            }
            Long zero = 0L;
            long availableBytes = ((Number) (freeSpace instanceof Result.Failure ? zero : freeSpace)).longValue();
            PerfSettings settings = player.settings;
            // 75,000,000 bytes per minute, so 30 minutes want 2,250,000,000, capped on a "stick"
            // at 1,572,864,000 (1500 MiB).
            long wanted = settings.timeshiftMin * 75000000L;
            long limit = Equality.isEqual(settings.device, "stick") ? Math.min(wanted, 1572864000L) : wanted;
            // keep a reserve free and use at most half of the rest
            long usable = (availableBytes - 314572800L) / 2L;
            long min = Math.min(limit, usable >= 0L ? usable : l);
            // Under 67,108,864 bytes (64 MiB) no recording starts, and null is returned with the
            // error set.
            if (min < 67108864L) {
                player.timeshiftError = "Timeshift aus: zu wenig freier Speicher";
            } else {
                player.timeshiftError = null;
                // The cache receives the headers, a window of timeshiftMin minutes in ms (30 gives
                // 1,800,000) and min as its byte budget.
                playlistUrl = player.recordingCache.start(url, player.timeshiftHeaders, player.settings.timeshiftMin * 60000L, min);
            }
            return playlistUrl;
        }
        player.stopRecording();
        return null;
    }

    /**
     * Whole seconds behind the live edge: 0 when not live or when ahead. With no live edge
     * position the duration is used; with neither known it is 0 (TIME_UNSET minus the position
     * would wrap round to a huge number).
     */
    public final long behindLiveSeconds() {
        ExoPlayer exoPlayer = this.player;
        if (!exoPlayer.isCurrentMediaItemLive()) {
            return 0L;
        }
        // Live offset plus position is the live edge: an offset of 12000 at position 60000 puts
        // the edge at 72000, so the method returns (72000 − 60000) / 1000 = 12.
        long jP = exoPlayer.getCurrentLiveOffset() != C.TIME_UNSET ? exoPlayer.getCurrentLiveOffset() + exoPlayer.getCurrentPosition() : 0L;
        Long l = jP > 0 ? jP : null;
        if (l == null && exoPlayer.getDuration() == C.TIME_UNSET) {
            return 0L;
        }
        // Integer division truncates, so 12,999 ms behind gives 12.
        long jLongValue = (l != null ? l.longValue() : exoPlayer.getDuration()) - exoPlayer.getCurrentPosition();
        return (jLongValue >= 0 ? jLongValue : 0L) / 1000;
    }

    public final void stopRecording() {
        RecordingCache cache = this.recordingCache;
        SegmentSink sink = cache.sink;
        long l = 0L;
        if (sink != null) {
            // The sink's figures are read before cache.stop(), so they remain after the recording
            // ends.
            this.cachedBytes = sink != null ? sink.bytesWritten() : l;
            this.timeshiftMs = sink.totalMs;
            cache.stop();
            return;
        }
        this.cachedBytes = 0L;
        this.timeshiftMs = 0L;
    }

    public final void play(Channel entity, String streamUrl, String authorization) {
        entity.getClass();
        this.lastUpdateTime = System.currentTimeMillis();
        MediaSource directSource = null;
        String cachedSegmentsPlaylist;
        // Set before prepareTimeshift, which passes these headers to a recording it starts.
        this.timeshiftHeaders = authorization != null ? Collections.singletonMap("Authorization", authorization) : Collections.emptyMap();
        // With no streamUrl the channel's own URL may be recorded; an explicit streamUrl stops any
        // recording and is played directly.
        if (streamUrl == null) {
            cachedSegmentsPlaylist = prepareTimeshift(this, entity.url);
        } else {
            stopRecording();
            cachedSegmentsPlaylist = null;
        }
        MediaItem mediaItem;
        if (cachedSegmentsPlaylist != null) {
            Uri uri = Uri.parse(cachedSegmentsPlaylist);
            // The "ts" prefix keeps the recorded item's id apart from the "ch" and "cu" ids;
            // playback aims for 2.5 s behind the local playlist's live edge.
            String mediaId = "ts" + entity.id;
            MediaItem.LiveConfiguration liveSettings = new MediaItem.LiveConfiguration.Builder().setTargetOffsetMs(2500L).build();
            mediaItem = new MediaItem.Builder().setMediaId(mediaId).setUri(uri).setMimeType("application/x-mpegURL").setLiveConfiguration(liveSettings).build();
        } else {
            mediaItem = buildMediaSource(entity, streamUrl);
        }
        OkHttpDataSource.Factory sessionStore = this.dataSourceFactory;
        Map mapSingletonMap;
        if (authorization != null) {
            mapSingletonMap = Collections.singletonMap("Authorization", authorization);
            mapSingletonMap.getClass();
        } else {
            mapSingletonMap = Collections.emptyMap();
        }
        // The headers are replaced, so later requests send only the new Authorization header or
        // none.
        sessionStore.setDefaultRequestProperties(mapSingletonMap);
        // A preloaded source is used only for the channel's own URL without timeshift and with
        // preloadNext on; when the manager returns null, setMediaItem is used instead.
        if (cachedSegmentsPlaylist == null && this.settings.preloadNext && streamUrl == null) {
            directSource = this.preloadManager.getMediaSource(mediaItem);
        }
        ExoPlayer exoPlayer = this.player;
        if (directSource != null) {
            List sources = Collections.singletonList(directSource);
            exoPlayer.setMediaSources(sources);
        } else {
            exoPlayer.setMediaItem(mediaItem);
        }
        this.player.prepare();
        this.player.setPlayWhenReady(true);
    }

    public final void release() {
        // The update task and receiver are removed first; then the recording and its local server
        // are stopped, and the preload manager is released before the player built with it.
        this.mainHandler.removeCallbacks(this.updateTask);
        this.noisyContext.unregisterReceiver(this.noisyReceiver);
        RecordingCache cache = this.recordingCache;
        cache.stop();
        LocalHlsServer server = cache.server;
        server.running = false;
        // Any error closing the server socket is ignored, so the worker threads are still shut
        // down.
        try {
            server.serverSocket.close();
        } catch (Throwable unused) {
        }
        server.workers.shutdownNow();
        this.preloadManager.release();
        this.player.release();
    }

    /**
     * i is a track type such as C.TRACK_TYPE_AUDIO. A null option disables that type; otherwise
     * the type is enabled and the option's group is overridden with its index, while buildUpon
     * keeps all other parameters.
     */
    public final void selectTrack(TrackOption option, int i) {
        ExoPlayer exoPlayer = this.player;
        TrackSelectionParameters parameters = exoPlayer.getTrackSelectionParameters();
        parameters.getClass();
        TrackSelectionParameters.Builder rendererConfig = parameters.buildUpon();
        if (option == null) {
            rendererConfig.setTrackTypeDisabled(i, true);
        } else {
            rendererConfig.setTrackTypeDisabled(i, false);
            rendererConfig.addOverride(new TrackSelectionOverride(option.group.getMediaTrackGroup(), option.index));
        }
        exoPlayer.setTrackSelectionParameters(rendererConfig.build());
    }

    public final List getTracks(int i) {
        ArrayList options = new ArrayList();
        // Walks the current groups in order and adds one option per track of type i, so the list
        // index follows group and track order.
        Iterator iterator = this.player.getCurrentTracks().getGroups().iterator();
        iterator.getClass();
        while (iterator.hasNext()) {
            Tracks.Group groupInfo = (Tracks.Group) iterator.next();
            if (groupInfo.getType() == i) {
                int length = groupInfo.length;
                for (int index = 0; index < length; index++) {
                    Format info = groupInfo.getTrackFormat(index);
                    info.getClass();
                    String title = info.label;
                    String lang = info.language;
                    String channels = null;
                    // The language code is shown in German, for example "de" as "Deutsch".
                    String langName = lang != null ? new Locale(lang).getDisplayLanguage(Locale.GERMAN) : null;
                    String codec = info.sampleMimeType;
                    // Keeps the part after the last '/', or the whole type if there is none:
                    // "audio/eac3" becomes "eac3".
                    String codecMime = codec != null ? StringUtils.substringAfterLast(codec, '/', codec) : null;
                    int channelCount = info.channelCount;
                    if (channelCount > 0) {
                        channels = channelCount + "ch";
                    }
                    // Null parts are dropped before joining, so a track with language "en", type
                    // "audio/ac3" and 6 channels reads "Englisch · ac3 · 6ch".
                    String summary = CollectionUtils.joinToString(CollectionsKt.listOfNotNull(new String[]{title, langName, codecMime, channels}), " · ", null, null, null, 62);
                    if (StringUtils.isBlank(summary)) {
                        // The fallback numbers by list position, so the third option added gets
                        // "Spur 3".
                        summary = "Spur " + (options.size() + 1);
                    }
                    boolean selected = groupInfo.isTrackSelected(index);
                    options.add(new TrackOption(i, groupInfo, index, summary, selected));
                }
            }
        }
        return options;
    }

    // the noisy-audio receiver and the context it is registered on.
    public Context noisyContext;
    public NoisyAudioReceiver noisyReceiver;

    // settings (MemoryBufferTuner): the statistics and the player under the names its loop reads.
    public final MutableState getStats() {
        return playbackStateFlow;
    }

    public final ExoPlayer getState() {
        return player;
    }

    // the player under the name the full-screen player's keys (KeyEventHandler) use it by.
    public final PlayerEngine engine = new PlayerEngine(this);

    // the flag ToggleTask kind 0 sets (what it stood for is not in the first commit).
    public final PlayerControls controls = new PlayerControls();
}
