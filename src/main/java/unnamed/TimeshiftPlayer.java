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
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Owns the playback engine, the preload controller and the local recording cache that gives live
 * channels a timeshift window.
 */
public final class TimeshiftPlayer {
    public static final Set passthroughAudioTypes = ArrayUtils.toSet(new String[]{"audio/ac3", "audio/eac3", "audio/eac3-joc", "audio/vnd.dts", "audio/vnd.dts.hd", "audio/true-hd"});
    public long cachedBytes;
    public String timeshiftError;
    public long lastUpdateTime;
    public long lastSampleBytes;
    public int retryCount;
    public long lastSampleTime;
    public final PerfSettings settings;
    public final File timeshiftDir;
    public final RecordingCache recordingCache;
    public final SessionStore dataSourceFactory;
    public final ObservableState playbackStateFlow;
    public final PlayerEngine player;
    public final PreloadController preloadManager;
    public final ArrayList pendingListeners;
    public String currentTitle;
    public String currentSubtitle;
    public final Handler mainHandler;
    public final UpdateTask updateTask;

    public TimeshiftPlayer(Context context, PerfSettings settings) {
        settings.getClass();
        this.settings = settings;
        HttpClientBuilder clientBuilder = new HttpClientBuilder();
        clientBuilder.setConnectTimeoutSeconds(8L);
        clientBuilder.setReadTimeoutSeconds(20L);
        HttpClient sharedHttpClient = new HttpClient(clientBuilder);
        File noBackupFilesDir = context.getNoBackupFilesDir();
        this.timeshiftDir = new File(noBackupFilesDir, "timeshift");
        // the recording client copies the shared client's configuration
        HttpClientBuilder cacheBuilder = new HttpClientBuilder();
        // Dispatcher and connection pool are shared, not copied, so both clients use the same
        // threads and sockets.
        cacheBuilder.dispatcher = sharedHttpClient.dispatcher;
        cacheBuilder.connectionPool = sharedHttpClient.connectionPool;
        ArrayList interceptors = cacheBuilder.interceptors;
        CollectionUtils.addAll(sharedHttpClient.interceptors, interceptors);
        ArrayList networkInterceptors = cacheBuilder.networkInterceptors;
        CollectionUtils.addAll(sharedHttpClient.networkInterceptors, networkInterceptors);
        cacheBuilder.eventListenerFactory = sharedHttpClient.eventListenerFactory;
        cacheBuilder.retryOnConnectionFailure = sharedHttpClient.retryOnConnectionFailure;
        cacheBuilder.authenticator = sharedHttpClient.authenticator;
        cacheBuilder.followRedirects = sharedHttpClient.followRedirects;
        cacheBuilder.followSslRedirects = sharedHttpClient.followSslRedirects;
        cacheBuilder.cookieJar = sharedHttpClient.cookieJar;
        cacheBuilder.cache = sharedHttpClient.cache;
        cacheBuilder.dns = sharedHttpClient.dns;
        cacheBuilder.proxy = sharedHttpClient.proxy;
        cacheBuilder.proxySelector = sharedHttpClient.proxySelector;
        cacheBuilder.proxyAuthenticator = sharedHttpClient.proxyAuthenticator;
        cacheBuilder.socketFactory = sharedHttpClient.socketFactory;
        cacheBuilder.sslSocketFactory = sharedHttpClient.sslSocketFactory;
        cacheBuilder.trustManager = sharedHttpClient.trustManager;
        cacheBuilder.connectionSpecs = sharedHttpClient.connectionSpecs;
        cacheBuilder.protocols = sharedHttpClient.protocols;
        cacheBuilder.hostnameVerifier = sharedHttpClient.hostnameVerifier;
        cacheBuilder.certificatePinner = sharedHttpClient.certificatePinner;
        cacheBuilder.certificateChainCleaner = sharedHttpClient.certificateChainCleaner;
        cacheBuilder.callTimeout = sharedHttpClient.callTimeout;
        cacheBuilder.connectTimeout = sharedHttpClient.connectTimeout;
        cacheBuilder.readTimeout = sharedHttpClient.readTimeout;
        cacheBuilder.writeTimeout = (short) (int) (long) sharedHttpClient.writeTimeout;
        cacheBuilder.pingInterval = sharedHttpClient.pingInterval;
        cacheBuilder.minWebSocketMessageToCompress = sharedHttpClient.minWebSocketMessageToCompress;
        // Set after copying, so only the recording client waits up to 30 s for reads while the
        // shared client keeps 20 s.
        cacheBuilder.setReadTimeoutSeconds(30L);
        HttpClient cacheClient = new HttpClient(cacheBuilder);
        ErrorHandler errorHandler = new ErrorHandler((byte) 3);
        this.recordingCache = new RecordingCache(this.timeshiftDir, cacheClient, errorHandler);
        SessionStore sessionStore = new SessionStore(sharedHttpClient);
        sessionStore.userAgent = "FOX-Player";
        this.dataSourceFactory = sessionStore;
        this.playbackStateFlow = StateFactory.create(new StateSnapshot("-", "-", 0.0f, "-", "-", "-", "-", 0, 0.0f, 0, false));
        RendererFactory rendererFactory = new TimeshiftRendererFactory(context, this);
        rendererFactory.extensionMode = Equality.isEqual(settings.decoderMode, "ffmpeg") ? 2 : 1;
        rendererFactory.decoderFallback = !Equality.isEqual(settings.decoderMode, "hw");
        if (Equality.isEqual(settings.decoderMode, "sw") || (Equality.isEqual(settings.decoderMode, "auto") && settings.autoTuning && FeatureFlags.softwareDecodingPreferred)) {
            rendererFactory.codecSelector = new TaggedFactory((byte) 12);
        }
        String profile = settings.bufferProfile;
        String device = settings.deviceType;
        profile.getClass();
        device.getClass();
        // "auto" always ends up as the "klein" profile; the device type does not change it.
        if (profile.equals("auto")) {
            device.equals("stick");
            profile = "klein";
        }
        // Auto-tuning only counts when the user left the buffer profile on "auto", so it can only
        // apply to "klein" here.
        final boolean autoTuned = Equality.isEqual(settings.bufferProfile, "auto") && settings.autoTuning;
        // {minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs}
        int hashCode = profile.hashCode();
        // The hash comparisons only pick a branch; each one still checks the string with equals,
        // so any unknown profile gets the default values.
        int i = 90000;
        int[] bufferMs;
        if (hashCode != -1073849661) {
            if (hashCode != 98629188) {
                if (hashCode == 102134601 && profile.equals("klein")) {
                    // With auto-tuning, "klein" may buffer up to 90 s instead of 50 s, while its
                    // minimum stays at 15 s.
                    bufferMs = new int[]{15000, autoTuned ? 90000 : 50000, 700, 1500};
                } else {
                    bufferMs = new int[]{15000, 50000, 700, 1500};
                }
            } else if (profile.equals("gross")) {
                bufferMs = new int[]{30000, 90000, 3000, 6000};
            } else {
                bufferMs = new int[]{15000, 50000, 700, 1500};
            }
        } else if (profile.equals("mittel")) {
            bufferMs = new int[]{20000, !autoTuned ? 60000 : i, 1500, 3000};
        } else {
            bufferMs = new int[]{15000, 50000, 700, 1500};
        }
        HashMap mapValueOf = new HashMap<>();
        mapValueOf.put(PlayerIdentity.UNSET.name, 144179200);
        int minBufferMs = bufferMs[0];
        int maxBufferMs = bufferMs[1];
        int playbackBufferMs = bufferMs[2];
        int rebufferMs = bufferMs[3];
        // These checks keep 0 <= playback thresholds <= minBuffer <= maxBuffer; every profile
        // above meets them, e.g. "gross" 3000 <= 30000 <= 90000.
        BufferLoadControl.assertGreaterOrEqual(playbackBufferMs, 0, "bufferForPlaybackMs", "0");
        BufferLoadControl.assertGreaterOrEqual(rebufferMs, 0, "bufferForPlaybackAfterRebufferMs", "0");
        BufferLoadControl.assertGreaterOrEqual(minBufferMs, playbackBufferMs, "minBufferMs", "bufferForPlaybackMs");
        BufferLoadControl.assertGreaterOrEqual(minBufferMs, rebufferMs, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
        BufferLoadControl.assertGreaterOrEqual(maxBufferMs, minBufferMs, "maxBufferMs", "minBufferMs");
        Equality.isEqual(settings.deviceType, "stick");
        Equality.isEqual(settings.deviceType, "stick");
        BufferLoadControl.assertGreaterOrEqual(10000, 0, "backBufferDurationMs", "0");
        AllocatorFactory allocatorFactory = new AllocatorFactory((byte) 1);
        // Audio and video get the same limits. The buffer is capped at 32 MiB, and 10 s of back
        // buffer is kept.
        final BufferLoadControl loadControl = new BufferLoadControl(allocatorFactory, minBufferMs, minBufferMs, maxBufferMs, maxBufferMs, playbackBufferMs, playbackBufferMs, rebufferMs, rebufferMs, 33554432, false, 10000, true, mapValueOf);
        final AdaptiveLoadControl adaptiveLoadControl = new AdaptiveLoadControl(loadControl, autoTuned);
        final TaggedCallback lambda = new TaggedCallback(this, (byte) 17);
        final TaggedFactory lambda2 = new TaggedFactory((byte) 13);
        PlayerBuilder preloadBuilder = new PlayerBuilder(context, lambda2);
        final SourceConfig sourceConfig = new SourceConfig(this.dataSourceFactory);
        // Each setter checks first that neither the preload builder nor a player builder has been
        // built yet, so all of them must come before playerBuilderCreated is set.
        StateChecks.checkState(!preloadBuilder.built && !preloadBuilder.playerBuilderCreated);
        preloadBuilder.sourceFactoryProvider.dataSourceFactory = sourceConfig;
        StateChecks.checkState(!preloadBuilder.built && !preloadBuilder.playerBuilderCreated);
        preloadBuilder.rendererProvider = new Provider(rendererFactory, (byte) 2);
        StateChecks.checkState(!preloadBuilder.built && !preloadBuilder.playerBuilderCreated);
        preloadBuilder.loadControlProvider = new Provider(adaptiveLoadControl, (byte) 1);
        StateChecks.checkState(!preloadBuilder.built && !preloadBuilder.playerBuilderCreated);
        preloadBuilder.trackSelectorFactory = lambda;
        PlayerFactory playerFactory = new PlayerFactory(context);
        // From here on the preload builder cannot be changed; the player factory takes its parts
        // instead.
        preloadBuilder.playerBuilderCreated = true;
        SecondaryRenderer provider = (SecondaryRenderer) preloadBuilder.sourceFactoryProvider.get();
        StateChecks.checkState(!playerFactory.built);
        provider.getClass();
        playerFactory.secondaryRenderer = new Provider(provider, (byte) 6);
        BandwidthEstimate estimate = BandwidthEstimate.getInstance(preloadBuilder.meterHolder.context);
        StateChecks.checkState(!playerFactory.built);
        playerFactory.subtitleRenderer = new Provider(estimate, (byte) 4);
        RendererFactory provider2 = (RendererFactory) preloadBuilder.rendererProvider.get();
        StateChecks.checkState(!playerFactory.built);
        provider2.getClass();
        playerFactory.primaryRenderer = new Provider(provider2, (byte) 7);
        LoadControlBase provider3 = (LoadControlBase) preloadBuilder.loadControlProvider.get();
        StateChecks.checkState(!playerFactory.built);
        provider3.getClass();
        playerFactory.metadataRenderer = new Provider(provider3, (byte) 3);
        PlayerClock clock = preloadBuilder.clock;
        StateChecks.checkState(!playerFactory.built);
        playerFactory.trackSelector = clock;
        LoadControlProvider loadControlProviderC = preloadBuilder.trackSelectorFactory.apply(preloadBuilder.appContext);
        StateChecks.checkState(!playerFactory.built);
        playerFactory.tertiaryRenderer = new Provider(loadControlProviderC, (byte) 5);
        StateChecks.checkState(!playerFactory.built);
        // Marked built before the engine is made, so the factory cannot be set up again or used
        // twice.
        playerFactory.built = true;
        PlayerEngine exoPlayerImpl = new PlayerEngine(playerFactory);
        exoPlayerImpl.setPlayWhenReady(true);
        LockManager wifiLock = exoPlayerImpl.wifiLockManager;
        LockManager wakeLock = exoPlayerImpl.wakeLockManager;
        exoPlayerImpl.verifyApplicationThread();
        // Wake and Wi-Fi locks are turned on once, keeping the device awake and the network up
        // during playback.
        if (!wakeLock.enabled) {
            wakeLock.enabled = true;
            wakeLock.applyWakeLock(true, wakeLock.stayAwake);
        }
        if (!wifiLock.enabled) {
            wifiLock.enabled = true;
            wifiLock.applyWifiLock(true, wifiLock.stayAwake);
        }
        // The setting "aus" sets the strategy to Integer.MIN_VALUE; any other setting sets it to
        // 0. A renderer message is sent only when the value changes.
        int frameRateStrategy = Equality.isEqual(settings.frameRateMatching, "aus") ? Integer.MIN_VALUE : 0;
        exoPlayerImpl.verifyApplicationThread();
        if (exoPlayerImpl.frameRateStrategy != frameRateStrategy) {
            exoPlayerImpl.frameRateStrategy = frameRateStrategy;
            exoPlayerImpl.sendRendererMessage(2, 5, frameRateStrategy);
        }
        this.player = exoPlayerImpl;
        StateChecks.checkState(!preloadBuilder.built);
        preloadBuilder.built = true;
        this.preloadManager = new PreloadController(preloadBuilder);
        this.pendingListeners = new ArrayList<>(2);
        this.currentTitle = "-";
        this.currentSubtitle = "-";
        Looper mainLooper = Looper.getMainLooper();
        this.mainHandler = new Handler(mainLooper);
        this.updateTask = new UpdateTask(this, (byte) 3);
        PlayerEventListener eventListener = new PlayerEventListener(this);
        AnalyticsHub analytics = this.player.analytics;
        analytics.getClass();
        analytics.listeners.add(eventListener);
        // Starts the update loop on the main thread; release removes it again.
        this.mainHandler.post(this.updateTask);
        PlayerStateListener stateListener = new PlayerStateListener(this, (byte) 0);
        this.player.listeners.add(stateListener);
    }

    /**
     * A non-null str replaces the channel's stream URL, and the media id also changes
     * ("cu<id>:<url>" instead of "ch"-prefixed), so a custom URL is never taken for the channel's
     * own stream.
     */
    public static PlaybackItem buildMediaSource(Channel entity, String str) {
        entity.getClass();
        final String uri;
        if (str == null) {
            uri = entity.streamUrl;
        } else {
            uri = str;
        }
        ClipSettingsBuilder clipBuilder = new ClipSettingsBuilder();
        new DrmSettingsBuilder();
        List mutableList = Collections.EMPTY_LIST;
        ListCursor emptyCursor = ImmutableListFactory.emptyView;
        ImmutableArrayList emptyList = ImmutableArrayList.EMPTY;
        LiveSettingsBuilder liveBuilder = new LiveSettingsBuilder();
        RequestMetadata requestMetadata = RequestMetadata.EMPTY;
        Uri uri2 = Uri.parse(uri);
        long j = entity.id;
        String strA = str == null ? StringBuilderUtils.prefixed(j, "ch") : "cu" + j + ":" + uri;
        // The type is guessed from the URL path with its query cut off, e.g. "…/live.m3u8?token=x"
        // counts as HLS. With no match it stays null and the player detects the type itself.
        String lowerCase = StringUtils.substringBefore(uri, '?').toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        String mimeType = !StringChecks.endsWith(lowerCase, ".m3u8", false) && !StringUtils.contains(lowerCase, "/hls", false)
                ? StringChecks.endsWith(lowerCase, ".mpd", false) ? "application/dash+xml" : StringChecks.endsWith(lowerCase, ".ts", false) ? "video/mp2t" : null
                : "application/x-mpegURL";
        LocalConfig localConfig = uri2 != null ? new LocalConfig(uri2, mimeType, null, mutableList, null, emptyList, -9223372036854775807L) : null;
        return new PlaybackItem(strA, new ClipSettings(clipBuilder), localConfig, new LiveSettings(liveBuilder), EntryMetadata.EMPTY, requestMetadata);
    }

    /**
     * Returns the URL of a local playlist to play, or null for playing straight from the source.
     * On null any recording has been stopped first.
     */
    public static String prepareTimeshift(TimeshiftPlayer player, String url) {
        EmptyMap noHeaders = EmptyMap.INSTANCE;
        player.getClass();
        url.getClass();
        RecordingCache idleCache = player.recordingCache;
        long currentTimeMillis = System.currentTimeMillis();
        long idleSince = idleCache.idleSince;
        long l = 0L;
        if (idleSince > 0L) {
            RecordingJob job = idleCache.job;
            // drop a recording that has been idle for more than five minutes
            if ((job == null || !job.running) && currentTimeMillis - idleCache.idleSince > 300000L) {
                idleCache.stop();
            }
        }
        int minutes = player.settings.timeshiftMinutes;
        String playlistUrl = null;
        // Timeshift needs minutes > 0 and an http or https URL; anything else stops recording.
        if (minutes > 0 && (StringChecks.startsWith(url, "http://", false) || StringChecks.startsWith(url, "https://", false))) {
            RecordingCache currentCache = player.recordingCache;
            // The same URL is already being recorded, so the cache is kept and its job is only
            // restarted when it has stopped, without losing the saved segments.
            if (currentCache.sink != null && Equality.isEqual(currentCache.sourceUrl, url)) {
                RecordingCache cache = player.recordingCache;
                // Rechecked under the lock because sink, URL and job may have changed since the
                // check outside it.
                synchronized (cache) {
                    SegmentSink sink = cache.sink;
                    if (sink != null) {
                        String sourceUrl = cache.sourceUrl;
                        if (sourceUrl != null) {
                            RecordingJob job = cache.job;
                            if (job == null || !job.running) {
                                sink.reset();
                                cache.idleSince = 0L;
                                RecordingJob restarted = new RecordingJob(sourceUrl, sink, cache.directory, cache.httpClient, cache.callback);
                                restarted.start();
                                cache.job = restarted;
                            }
                        }
                    }
                }
                return player.recordingCache.server.playlistUrl();
            }
            player.stopRecording();
            Object freeSpace;
            try {
                player.timeshiftDir.mkdirs();
                freeSpace = new StatFs(player.timeshiftDir.getPath()).getAvailableBytes();
            } catch (Throwable e) {
                freeSpace = new FailureResult(e);
            }
            Long zero = 0L;
            // If the free space cannot be read, it counts as 0 bytes, which later turns timeshift
            // off.
            long availableBytes = ((Number) (freeSpace instanceof FailureResult ? zero : freeSpace)).longValue();
            PerfSettings settings = player.settings;
            // About 75 MB per minute is budgeted, e.g. 30 min = 2.25 GB. On a stick this is capped
            // at 1.5 GiB.
            long wanted = settings.timeshiftMinutes * 75000000L;
            long limit = Equality.isEqual(settings.deviceType, "stick") ? Math.min(wanted, 1572864000L) : wanted;
            // keep a reserve free and use at most half of the rest
            long usable = (availableBytes - 314572800L) / 2L;
            long min = Math.min(limit, usable >= 0L ? usable : l);
            // Below 64 MiB timeshift is turned off and the stream plays directly.
            if (min < 67108864L) {
                player.timeshiftError = "Timeshift aus: zu wenig freier Speicher";
            } else {
                player.timeshiftError = null;
                playlistUrl = player.recordingCache.start(url, noHeaders, player.settings.timeshiftMinutes * 60000L, min);
            }
            return playlistUrl;
        }
        player.stopRecording();
        return null;
    }

    /**
     * Whole seconds behind the live edge: 0 when not live or when ahead. With no live edge
     * position the duration is used.
     */
    public final long behindLiveSeconds() {
        PlayerEngine exoPlayer = this.player;
        if (!exoPlayer.isLive()) {
            return 0L;
        }
        long jP = exoPlayer.liveEdgePosition();
        Long l = jP > 0 ? jP : null;
        long jLongValue = (l != null ? l.longValue() : exoPlayer.duration()) - exoPlayer.currentPosition();
        return (jLongValue >= 0 ? jLongValue : 0L) / 1000;
    }

    /**
     * Keeps the byte count of the last recording in cachedBytes before stopping; with no sink it
     * is 0.
     */
    public final void stopRecording() {
        RecordingCache cache = this.recordingCache;
        SegmentSink sink = cache.sink;
        long l = 0L;
        if (sink != null) {
            this.cachedBytes = sink != null ? sink.bytesWritten() : l;
            cache.stop();
            return;
        }
        this.cachedBytes = 0L;
    }

    public final void play(Channel entity, String streamUrl, String authorization) {
        entity.getClass();
        this.lastUpdateTime = System.currentTimeMillis();
        PlayableSource directSource = null;
        String cachedSegmentsPlaylist;
        // Only the channel's own stream goes through timeshift. A custom stream URL always stops
        // recording.
        if (streamUrl == null) {
            cachedSegmentsPlaylist = prepareTimeshift(this, entity.streamUrl);
        } else {
            stopRecording();
            cachedSegmentsPlaylist = null;
        }
        PlaybackItem mediaItem;
        if (cachedSegmentsPlaylist != null) {
            ClipSettingsBuilder clipBuilder = new ClipSettingsBuilder();
            new DrmSettingsBuilder();
            List list = Collections.EMPTY_LIST;
            ListCursor emptyCursor = ImmutableListFactory.emptyView;
            ImmutableArrayList emptyList = ImmutableArrayList.EMPTY;
            RequestMetadata requestMetadata = RequestMetadata.EMPTY;
            Uri uri = Uri.parse(cachedSegmentsPlaylist);
            String mediaId = StringBuilderUtils.prefixed(entity.id, "ts");
            LiveSettingsBuilder liveBuilder = new LiveSettingsBuilder();
            // The local timeshift playlist is played 2.5 s behind its live edge.
            liveBuilder.targetOffsetMs = 2500L;
            LiveSettingsBuilder liveSettings = new LiveSettings(liveBuilder).buildUpon();
            LocalConfig localConfig = uri != null ? new LocalConfig(uri, "application/x-mpegURL", null, list, null, emptyList, -9223372036854775807L) : null;
            mediaItem = new PlaybackItem(mediaId, new ClipSettings(clipBuilder), localConfig, new LiveSettings(liveSettings), EntryMetadata.EMPTY, requestMetadata);
        } else {
            mediaItem = buildMediaSource(entity, streamUrl);
        }
        SessionStore sessionStore = this.dataSourceFactory;
        Map mapSingletonMap;
        if (authorization != null) {
            mapSingletonMap = Collections.singletonMap("Authorization", authorization);
            mapSingletonMap.getClass();
        } else {
            mapSingletonMap = EmptyMap.INSTANCE;
        }
        HeaderStore headers = (HeaderStore) sessionStore.requestProperties;
        // Headers are replaced under the store's lock and the cached snapshot is cleared, so later
        // requests send only the new Authorization header or none.
        synchronized (headers) {
            headers.snapshot = null;
            ((HashMap) headers.headers).clear();
            ((HashMap) headers.headers).putAll(mapSingletonMap);
        }
        // The direct source is used only for the channel's own stream without timeshift, and only
        // if the setting allows it.
        if (cachedSegmentsPlaylist == null && this.settings.customSourceEnabled && streamUrl == null) {
            directSource = DirectSources.create(mediaItem);
        }
        PlayerEngine exoPlayer = this.player;
        if (directSource != null) {
            exoPlayer.verifyApplicationThread();
            List sources = Collections.singletonList(directSource);
            exoPlayer.verifyApplicationThread();
            exoPlayer.setMediaSources(sources);
        } else {
            exoPlayer.setMediaItem(mediaItem);
        }
        this.player.prepare();
        this.player.setPlayWhenReady(true);
    }

    /**
     * Teardown order: update loop, recording, playlist server, preloads, then the engine. The
     * server socket may already be closed, so errors from closing it are ignored.
     */
    public final void release() {
        this.mainHandler.removeCallbacks(this.updateTask);
        RecordingCache cache = this.recordingCache;
        cache.stop();
        PlaylistServer server = cache.server;
        server.running = false;
        try {
            server.socket.close();
        } catch (Throwable unused) {
        }
        server.executor.shutdownNow();
        PreloadController preloader = this.preloadManager;
        for (PreloadEntry entry : (Collection<PreloadEntry>) preloader.entries.values()) {
            preloader.remove(entry);
        }
        preloader.entries.clear();
        synchronized (preloader.lock) {
            preloader.releaseLoader();
            preloader.loader = null;
        }
        preloader.released = true;
        preloader.callbackHandler.post(new TaggedRunnable(preloader, (byte) 13));
        // The listeners and the engine are released only on the preload thread. On any other
        // thread only a warning is logged and the engine stays alive.
        if (Looper.myLooper() == preloader.preloadHandler.getLooper()) {
            ListenerRegistry registry = preloader.listeners;
            registry.flushEvents();
            CopyOnWriteArraySet holders = registry.holders;
            for (ListenerHolder holder : (CopyOnWriteArraySet<ListenerHolder>) holders) {
                holder.release(registry.finishedEvent);
            }
            holders.clear();
            this.player.release();
            return;
        }
        PlayerLog.warn("Preload manager is accessed on the wrong thread.");
    }

    /**
     * A null option turns track type i off. Otherwise the type is turned back on and held to the
     * chosen track.
     */
    public final void selectTrack(TrackOption option, int i) {
        PlayerEngine exoPlayer = this.player;
        TrackParameters parameters = (TrackParameters) exoPlayer.getTrackSelectionParameters();
        parameters.getClass();
        TrackParametersBuilder rendererConfig = new TrackParametersBuilder(parameters);
        if (option == null) {
            rendererConfig.setTrackTypeDisabled(i, true);
        } else {
            rendererConfig.setTrackTypeDisabled(i, false);
            rendererConfig.addOverride(new SelectionOverride(option.groupInfo.group, ImmutableListFactory.of(option.trackIndex)));
        }
        exoPlayer.setTrackSelectionParameters(new TrackParameters(rendererConfig));
    }

    /**
     * Lists the tracks of type i with German language names. An empty summary becomes "Spur n",
     * where n counts the options listed so far.
     */
    public final ListBuilder getTracks(int i) {
        ListBuilder options = ListFactory.newBuilder();
        ListCursor iterator = this.player.getCurrentTracks().groups.listIterator(0);
        iterator.getClass();
        while (iterator.hasNext()) {
            TrackGroupInfo groupInfo = (TrackGroupInfo) iterator.next();
            if (groupInfo.group.type == i) {
                int length = groupInfo.length;
                for (int index = 0; index < length; index++) {
                    TrackFormat info = groupInfo.group.formats[index];
                    info.getClass();
                    String title = info.label;
                    String lang = info.language;
                    String channels = null;
                    String langName = lang != null ? new Locale(lang).getDisplayLanguage(Locale.GERMAN) : null;
                    String codec = info.sampleMimeType;
                    String codecMime = codec != null ? StringUtils.substringAfterLast(codec, '/', codec) : null;
                    int channelCount = info.channelCount;
                    if (channelCount > 0) {
                        channels = channelCount + "ch";
                    }
                    String summary = JoinUtils.joinToString(ListFactory.listOfNotNull(new String[]{title, langName, codecMime, channels}), " · ", null, null, null, 62);
                    if (StringUtils.isBlank(summary)) {
                        summary = StringBuilderUtils.concat("Spur ", options.size() + 1);
                    }
                    boolean selected = groupInfo.selected[index];
                    options.add(new TrackOption(i, groupInfo, index, summary, selected));
                }
            }
        }
        return ListFactory.build(options);
    }
}
