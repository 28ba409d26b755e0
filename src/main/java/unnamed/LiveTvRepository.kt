package unnamed

import android.app.Application
import android.content.Context
import android.content.res.AssetManager
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.Build
import android.provider.Settings
import android.view.Choreographer
import android.view.Surface
import android.view.View
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern
import java.time.Instant
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import site.pk187.foxplayer.R
import site.pk187.foxplayer.data.FoxDb

class LiveTvRepository {
    // The fields are shared by several unrelated constructors; what each one holds
    // depends on the constructor that created the instance.
    @JvmField
    val authRepository: Any?

    @JvmField
    var sessionStore: Any? = null

    /**
     * Holds a String device label in the live-TV role, the suffix asset name in the no-argument
     * role, LoaderOptions in the image role, and a PeriodId in the timeline role.
     */
    @JvmField
    var deviceName: Any? = null

    /**
     * Holds a String device ID sent in the auth header. In the suffix role it holds the rules
     * block, and in the timeline role the map that updateTimelines replaces and putTimeline reads
     * back.
     */
    @JvmField
    var deviceId: Any? = null

    /**
     * Holds the HTTP call factory in the live-TV role. In the frame role it is the same list that
     * jellyfinClient wraps, and in the suffix role it is the exceptions block.
     */
    @JvmField
    var httpClient: Any? = null

    /**
     * Holds the Json parser in the live-TV role, the optional MediaCrypto in the codec role, and a
     * PeriodId in the timeline role.
     */
    @JvmField
    var jellyfinClient: Any? = null

    /**
     * Live-TV role. When ANDROID_ID is null the device ID falls back to "foxplayer". The parser
     * ignores unknown keys, so extra server fields do not break parsing.
     */
    constructor(application: Application, authRepository: AuthRepository) {
        this.authRepository = authRepository
        sessionStore = SessionStore(application, "fox_jellyfin_shop")
        deviceName = DeviceNameHolder.deviceName()
        deviceId = Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID)
            ?: "foxplayer"
        httpClient = CallFactory(
            HttpBuilder().apply {
                connectTimeout(15L)
                readTimeout(30L)
            }
        )
        jellyfinClient = Json { ignoreUnknownKeys = true }
    }

    /**
     * Frame-metrics role. The View is held only weakly, so this object does not keep it alive.
     */
    constructor(reporter: JankReporter, view: View) {
        authRepository = WeakReference(view)
        sessionStore = Choreographer.getInstance()
        val rootView = view.rootView
        // One MetricsStateHolder is shared per root view through a view tag and is created on
        // first use, so every instance on the same window gets the same holder.
        var holder = rootView.getTag(R.id.metricsStateHolder)
        if (holder == null) {
            holder = MetricsStateHolder()
            rootView.setTag(R.id.metricsStateHolder, holder)
        }
        deviceId = holder as MetricsStateHolder
        // The plain list is kept in httpClient and also wrapped by DelegatingFrameList, so both
        // fields refer to the same underlying list.
        val frameListeners = ArrayList<Any?>()
        httpClient = frameListeners
        jellyfinClient = DelegatingFrameList(frameListeners)
        deviceName = FrameListener(reporter, this)
    }

    /**
     * Suffix-list role. The latch starts at one, and loadSuffixList releases it whether loading
     * succeeds or fails.
     */
    constructor() {
        authRepository = AtomicBoolean(false)
        sessionStore = CountDownLatch(1)
        deviceName = "PublicSuffixDatabase.list"
    }

    /**
     * Image-loader role. The caches and components are left null, so buildImageLoader falls back
     * to its defaults.
     */
    constructor(context: Context) {
        authRepository = context.applicationContext
        sessionStore = RequestDefaults.DEFAULT
        deviceId = null
        httpClient = null
        jellyfinClient = null
        deviceName = LoaderOptions()
    }

    /**
     * Codec role. The fields only store the arguments, and the surface and crypto may be null.
     */
    constructor(
        codecInfo: CodecInfo,
        mediaFormat: MediaFormat,
        format: FormatSpec,
        surface: Surface?,
        crypto: MediaCrypto?,
        extras: CodecExtras?
    ) {
        authRepository = codecInfo
        sessionStore = mediaFormat
        deviceId = format
        httpClient = surface
        jellyfinClient = crypto
        deviceName = extras
    }

    /**
     * Timeline role. The queue and the timeline map start empty, and the other PeriodId fields
     * stay null until they are assigned.
     */
    constructor(period: PlaybackPeriod) {
        authRepository = period
        sessionStore = ArrayFrozenList.EMPTY
        deviceId = HashFrozenMap.EMPTY
    }

    /**
     * Adds periodId to the builder with the new timeline if that timeline still contains its
     * period. Otherwise it reuses the timeline last recorded for it in the deviceId map. A null
     * id, or an id absent from both, adds nothing.
     */
    fun putTimeline(builder: FrozenMapBuilder<PeriodId, MediaTimeline>, periodId: PeriodId?, timeline: MediaTimeline) {
        if (periodId != null) {
            if (timeline.indexOfPeriod(periodId.periodUid) != -1) {
                builder.put(periodId, timeline)
                return
            }
            val known = (deviceId as HashFrozenMap<*, *>).get(periodId) as MediaTimeline?
            if (known != null) {
                builder.put(periodId, known)
            }
        }
    }

    /**
     * The request defaults get a frozen copy of the loader option values as extras. Caches left
     * null in the constructor are replaced by lazily created defaults, so nothing is built until
     * first use.
     */
    fun buildImageLoader(): ImageLoaderService {
        val context = authRepository as Context
        val defaults = sessionStore as RequestDefaults
        val options = deviceName as LoaderOptions
        val requestDefaults = defaults.copy(extras = LoaderFlags(frozenCopy(options.values)))
        val requestCache = lazy { ImageCaches.createRequestCache() }
        val memoryCache = deviceId as Lazy<*>? ?: lazy { ImageCaches.createMemoryCache(authRepository as Context) }
        val diskCache = httpClient as Lazy<*>? ?: lazy { ImageCaches.sharedDiskCache() }
        // With no components configured, five empty lists are used.
        val components = jellyfinClient as ImageComponents? ?: run {
            val none = emptyList<Any?>()
            ImageComponents(none, none, none, none, none)
        }
        val setup = ImageLoaderSetup(context, requestDefaults, requestCache, memoryCache, diskCache, components)
        return ImageLoaderService(setup)
    }

    // pieces (SuspendContinuation): fetchPlayerLinks under the name its frame re-enters it by.
    suspend fun fetchShopPackages(): PlayerLinks = fetchPlayerLinks()

    /**
     * Reads the shop's link document through AuthRepository rather than through jellyfinRequest. A
     * disabled player still yields its channels, but with an explanatory message added.
     */
    suspend fun fetchPlayerLinks(): PlayerLinks {
        val json = jellyfinClient as Json
        val auth = authRepository as AuthRepository
        val root = json.parseToJsonElement(auth.request("GET", "/player/links")).jsonObject
        val enabled = root["player_enabled"]?.jsonPrimitive?.booleanOrNull == true
        val base = root["jellyfin_base"]?.jsonPrimitive?.contentOrNull
        val messages = ArrayList<String>()
        if (!enabled) {
            messages.add("Shop-Player ist im Shop ausgeschaltet.")
        }
        // Trailing slashes are trimmed before comparison, so "…/" and "…" match. Any other server
        // aborts the method with no channels and only the rejection message; the "disabled"
        // message is dropped.
        if (base != null && base.trimEnd('/') != mediaBase()) {
            return PlayerLinks(false, emptyList(), listOf("Unerwarteter Server " + base + " \u2013 abgelehnt."))
        }
        val channels = ArrayList<ShopLiveChannel>()
        val packages = root["packages"]
        if (packages != null) {
            for (element in packages.jsonArray) {
                val pkg = element.jsonObject
                val lang = pkg["lang"]?.jsonPrimitive?.content ?: "?"
                val live = pkg["live"]?.jsonObject ?: continue
                // Dashes are removed and letters lowercased, so a 36-character dashed UUID becomes
                // the 32 lowercase hex characters that the pattern below requires.
                val channelId = live["channel_id"]?.jsonPrimitive?.contentOrNull
                    ?.replace("-", "")
                    ?.lowercase(Locale.ROOT)
                val allowed = live["allowed"]?.jsonPrimitive?.booleanOrNull == true
                // A channel is kept only when "allowed" and "available" are both JSON true, "kind"
                // is exactly "jellyfin", and the ID is valid. Packages without a "live" object are
                // skipped silently.
                if (allowed && live["available"]?.jsonPrimitive?.booleanOrNull == true) {
                    val kind = live["kind"]?.jsonPrimitive?.contentOrNull
                    if (kind == "jellyfin" && channelId != null &&
                        Pattern.compile("[0-9a-f]{32}").matcher(channelId).matches()
                    ) {
                        val name = pkg["name"]?.jsonPrimitive?.content ?: lang
                        channels.add(ShopLiveChannel(lang, name, channelId))
                        continue
                    }
                }
                // The reason falls back to "kind". When both are missing, the string concatenation
                // prints "null".
                val reason = live["reason"]?.jsonPrimitive?.contentOrNull
                    ?: live["kind"]?.jsonPrimitive?.contentOrNull
                messages.add(lang + ": Live-TV nicht verf\u00fcgbar (" + reason + ")")
            }
        }
        return PlayerLinks(enabled, channels, messages)
    }

    /**
     * Needs a saved session, and a failure in fetchPlayerLinks propagates. Channels are replaced
     * first. The program guide then runs in its own try, so a guide failure keeps the new channels
     * and only adds to the message.
     */
    suspend fun syncLiveTv(db: FoxDb, playlist: PlaylistEntity): LiveSyncResult {
        val startedAt = System.currentTimeMillis()
        val links = fetchPlayerLinks()
        val userId = (sessionStore as SessionStore).current()?.userId
            ?: error("Bitte zuerst bei media.example anmelden (Einstellungen \u203a FOX Live-TV).")
        val channels = ArrayList<ChannelEntity>()
        // sortIndex is the position in the shop list, so dropped channels leave gaps. For example,
        // if the second of three fails, the indexes are 0 and 2.
        links.channels.forEachIndexed { index, channel ->
            // A failed item lookup only drops that channel.
            val item = runCatching {
                jellyfinRequest(null, "GET", "/Users/" + userId + "/Items/" + channel.channelId).jsonObject
            }.getOrNull()
            if (item != null) {
                val logo = if (item["ImageTags"]?.jsonObject?.containsKey("Primary") == true) {
                    mediaBase() + "/Items/" + channel.channelId + "/Images/Primary?maxHeight=120"
                } else {
                    ""
                }
                val name = item["Name"]?.jsonPrimitive?.content ?: ("FOX Live " + channel.lang)
                channels.add(
                    ChannelEntity(
                        playlistId = playlist.id,
                        sortIndex = index,
                        groupTitle = "FOX " + channel.name,
                        name = name,
                        logoUrl = logo,
                        streamUrl = "foxshop://live/" + channel.channelId,
                        tvgId = channel.channelId
                    )
                )
            }
        }
        val dao = db.foxDao()
        val existing = dao.channelsForPlaylist(playlist.id)
        // The channel list read just before is passed in, and the replacement runs inside one
        // database transaction.
        db.runInTransaction(Runnable { dao.replaceChannels(playlist, channels, existing) })
        val channelsDoneAt = System.currentTimeMillis()
        var message = if (links.messages.isEmpty()) null else links.messages.joinToString("; ")
        var programCount = 0
        if (channels.isNotEmpty()) {
            try {
                val now = Instant.now()
                // The window runs from now to 172800 seconds (48 hours) ahead and asks for at most
                // 3000 programs. Channel IDs are joined with commas.
                val path = "/LiveTv/Programs?UserId=" + userId +
                    "&ChannelIds=" + channels.joinToString(",") { it.tvgId } +
                    "&MaxStartDate=" + now.plusSeconds(172800L) +
                    "&MinEndDate=" + now +
                    "&EnableImages=false&Fields=Overview&Limit=3000"
                val items = jellyfinRequest(null, "GET", path).jsonObject["Items"]
                val programs: List<EpgProgramEntity>
                if (items != null) {
                    val parsed = ArrayList<EpgProgramEntity>()
                    for (element in items.jsonArray) {
                        val program = element.jsonObject
                        // Programs missing a start or end date are skipped. A missing ChannelId,
                        // or a date that Instant.parse rejects, throws and abandons the whole
                        // guide, so replacePrograms is not called.
                        val start = program["StartDate"]?.jsonPrimitive?.contentOrNull ?: continue
                        val end = program["EndDate"]?.jsonPrimitive?.contentOrNull ?: continue
                        val channelId = (program["ChannelId"] ?: throw IllegalStateException("Keine ChannelId"))
                            .jsonPrimitive.content
                            .replace("-", "")
                            .lowercase(Locale.ROOT)
                        parsed.add(
                            EpgProgramEntity(
                                0L,
                                playlist.id,
                                channelId,
                                Instant.parse(start).toEpochMilli(),
                                Instant.parse(end).toEpochMilli(),
                                program["Name"]?.jsonPrimitive?.contentOrNull ?: "",
                                program["Overview"]?.jsonPrimitive?.contentOrNull ?: ""
                            )
                        )
                    }
                    programs = parsed
                } else {
                    programs = emptyList()
                }
                db.runInTransaction(Runnable { dao.replacePrograms(playlist, programs) })
                programCount = programs.size
            } catch (e: Exception) {
                // Adds the guide error to the shop messages. For example, "a: …" plus a failure
                // "x" becomes "a: …; EPG: x".
                message = listOfNotNull(message, "EPG: " + e.message).joinToString("; ")
            }
        }
        // The playlist timestamp is updated even when the guide failed or no channels were found.
        dao.updatePlaylist(playlist.copy(lastUpdated = System.currentTimeMillis()))
        // The two durations split the run at channelsDoneAt: first the shop fetch plus the channel
        // sync, then the program guide phase.
        return LiveSyncResult(
            channels.size,
            programCount,
            channelsDoneAt - startedAt,
            System.currentTimeMillis() - channelsDoneAt,
            message
        )
    }

    /**
     * The server ID is normalized like the channel IDs and must equal the fixed value before any
     * token is read. A mismatch throws IllegalArgumentException and saves nothing.
     */
    suspend fun login(username: String, password: String) {
        val body = buildJsonObject {
            put("Username", username)
            put("Pw", password)
        }
        val root = jellyfinRequest(body, "POST", "/Users/AuthenticateByName").jsonObject
        val serverId = root["ServerId"]?.jsonPrimitive?.content
            ?.replace("-", "")
            ?.lowercase(Locale.ROOT)
        require(serverId == "37f9a5dd4a4e49fba3dc493068b2397d") { "Falscher Server." }
        val store = sessionStore as SessionStore
        val token = (root["AccessToken"] ?: error("Kein Token")).jsonPrimitive.content
        val user = root["User"] ?: error("Kein Nutzer")
        val userId = (user.jsonObject["Id"] ?: error("Keine Nutzer-ID")).jsonPrimitive.content
        // The session is saved only after the token, the user object and the user ID are all
        // present; any missing one throws from error().
        store.save(StoredSession(14, 0L, token, null, userId))
    }

    suspend fun logout() {
        // The local session is cleared even when the server call fails.
        runCatching { jellyfinRequest(null, "POST", "/Sessions/Logout") }
        (sessionStore as SessionStore).clear()
    }

    @Throws(IOException::class)
    fun openSuffixList(): ByteSource {
        // The assets come from the platform's application context. When that context is missing,
        // the error message depends on whether Build.FINGERPRINT is null.
        val platform = PlatformHolder.current as ContextPlatform?
        val context: Context? = platform?.applicationContext()
        val assets: AssetManager? = context?.assets
        if (assets == null) {
            if (Build.FINGERPRINT == null) {
                error("Platform applicationContext not initialized. Possibly running Android unit test without Robolectric. Android tests should run with Robolectric and call OkHttp.initialize before test")
            }
            error("Platform applicationContext not initialized. Startup Initializer possibly disabled, call OkHttp.initialize before test.")
        }
        val stream: InputStream = assets.open(deviceName as String)
        return byteSourceOf(stream)
    }

    /**
     * The asset holds two blocks, each preceded by its length as an int. They are read in order,
     * first into rules and then into exceptions.
     */
    @Throws(IOException::class)
    fun loadSuffixList() {
        try {
            val (rules, exceptions) = BufferedByteSource(openSuffixList()).use { source ->
                source.readBlock(source.readInt().toLong()) to source.readBlock(source.readInt().toLong())
            }
            // Both fields are published under the instance lock, so a reader holding the same lock
            // sees them together.
            synchronized(this) {
                deviceId = rules
                httpClient = exceptions
            }
        } finally {
            (sessionStore as CountDownLatch).countDown()
        }
    }

    /**
     * A URI without the foxshop prefix is left unchanged by removePrefix. It then fails the 32-hex
     * check with IllegalArgumentException before any request is made.
     */
    suspend fun resolveStreamUrl(uri: String): String {
        val itemId = uri.removePrefix("foxshop://live/")
        require(Pattern.compile("[0-9a-f]{32}").matcher(itemId).matches())
        val userId = (sessionStore as SessionStore).current()?.userId
            ?: error("Nicht bei media.example angemeldet.")
        val path = "/Items/" + itemId + "/PlaybackInfo?UserId=" + userId + "&AutoOpenLiveStream=true&IsPlayback=true"
        val body = buildJsonObject {
            putJsonObject("DeviceProfile") {
                put("MaxStreamingBitrate", 40000000)
                putJsonArray("TranscodingProfiles") {
                    addJsonObject {
                        put("Container", "ts")
                        put("Type", "Video")
                        put("Protocol", "hls")
                        put("VideoCodec", "h264,hevc")
                        put("AudioCodec", "aac,ac3,eac3")
                        put("Context", "Streaming")
                    }
                }
                putJsonArray("DirectPlayProfiles") {
                    addJsonObject {
                        put("Type", "Video")
                        put("Container", "ts,mpegts,m3u8,hls")
                    }
                }
            }
        }
        // Only the first media source is used, and an empty or missing list throws.
        val source = jellyfinRequest(body, "POST", path).jsonObject["MediaSources"]?.jsonArray?.firstOrNull()
            ?: error("Kanal liefert keinen Stream.")
        val media = source.jsonObject
        val transcodingUrl = media["TranscodingUrl"]?.jsonPrimitive?.contentOrNull
        // A server-supplied transcoding path is appended to the base URL as it is. Otherwise a
        // direct stream.ts URL is built, using the item ID when the source has no Id. For example,
        // it ends in "…&MediaSourceId=abc&LiveStreamId=L", or without the last part when there is
        // no LiveStreamId.
        if (transcodingUrl != null) {
            return mediaBase() + transcodingUrl
        }
        val mediaSourceId = media["Id"]?.jsonPrimitive?.content ?: itemId
        val liveStreamId = media["LiveStreamId"]?.jsonPrimitive?.contentOrNull
        return mediaBase() + "/Videos/" + itemId + "/stream.ts?static=true&MediaSourceId=" + mediaSourceId +
            (if (liveStreamId != null) "&LiveStreamId=" + liveStreamId else "")
    }

    /**
     * Nothing is posted if the View has been collected. Otherwise the toggle runs on the View's
     * thread via post.
     */
    fun postFrameTimerUpdate(enabled: Boolean) {
        val view = (authRepository as WeakReference<*>).get() as View?
        view?.post(FrameTimerToggle(enabled, view, this))
    }

    /**
     * Rebuilds the per-period timeline map. With a queue, each queued ID is added plus httpClient
     * if it is not queued. Without a queue, the jellyfinClient, deviceName and httpClient IDs are
     * added with duplicates skipped by Objects.equals, so an ID shared by two fields is added
     * once.
     */
    fun updateTimelines(timeline: MediaTimeline) {
        val builder = FrozenMapBuilder<PeriodId, MediaTimeline>(4)
        val queue = sessionStore as FrozenList<*>
        if (!queue.isEmpty()) {
            for (i in 0 until queue.size) {
                putTimeline(builder, queue[i] as PeriodId, timeline)
            }
            if (!queue.contains(httpClient as PeriodId?)) {
                putTimeline(builder, httpClient as PeriodId?, timeline)
            }
        } else {
            putTimeline(builder, jellyfinClient as PeriodId?, timeline)
            if (!Objects.equals(deviceName as PeriodId?, jellyfinClient as PeriodId?)) {
                putTimeline(builder, deviceName as PeriodId?, timeline)
            }
            if (!Objects.equals(httpClient as PeriodId?, jellyfinClient as PeriodId?) &&
                !Objects.equals(httpClient as PeriodId?, deviceName as PeriodId?)
            ) {
                putTimeline(builder, httpClient as PeriodId?, timeline)
            }
        }
        // The old map in deviceId is read by putTimeline during the loop, so it may only be
        // replaced after all entries are built.
        deviceId = builder.build(true)
    }

    /**
     * The request task runs on the IO dispatcher, so callers may use it from the main thread.
     */
    private suspend fun jellyfinRequest(body: JsonObject?, method: String, path: String): JsonElement =
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, JellyfinRequestTask(body, method, this, path, null) as suspend kotlinx.coroutines.CoroutineScope.() -> JsonElement)

    companion object {
        @JvmField
        var lastTimestamp: Long = -1L

        @JvmStatic
        fun buildAuthHeader(repository: LiveTvRepository): String {
            val token = (repository.sessionStore as SessionStore).current()?.accessToken
            return buildString {
                append("MediaBrowser Client=\"FOX-Player\", Device=\"")
                append(repository.deviceName as String)
                append("\", DeviceId=\"")
                append(repository.deviceId as String)
                append("\", Version=\"0.7.0\"")
                if (token != null) {
                    append(", Token=\"")
                    append(token)
                    append("\"")
                }
            }
        }

        // The queue is searched first. playingPeriod is tried only when the queue is empty, and
        // null is returned when nothing matches.
        @JvmStatic
        fun findMatchingPeriod(
            player: PlayerControl,
            queue: FrozenList<*>,
            playingPeriod: PeriodId?,
            period: PlaybackPeriod
        ): PeriodId? {
            val impl = player as PlayerImpl
            val timeline = impl.currentTimeline()
            val periodIndex = impl.currentPeriodIndex()
            // An empty timeline gives a null period UID, so no ID can match.
            val periodUid: Any? = if (timeline.isEmpty()) null else timeline.uidOfPeriod(periodIndex)
            // When no ad is playing, finds the next ad group after the playback position within
            // the period: the position in milliseconds is converted to microseconds, then the
            // window offset is subtracted. While an ad plays, or when the timeline is empty, the
            // value is -1.
            val nextAdGroupIndex = if (!impl.isPlayingAd() && !timeline.isEmpty()) {
                timeline.period(periodIndex, period, false)
                    .adGroupIndexAfterPositionUs(TimeConversions.msToUs(impl.currentPosition()) - period.positionInWindowUs)
            } else {
                -1
            }
            for (i in 0 until queue.size) {
                val candidate = queue[i] as PeriodId
                if (periodMatches(
                        candidate, periodUid, impl.isPlayingAd(), impl.currentAdGroupIndex(),
                        impl.currentAdIndexInAdGroup(), nextAdGroupIndex
                    )
                ) {
                    return candidate
                }
            }
            if (queue.isEmpty() && playingPeriod != null &&
                periodMatches(
                    playingPeriod, periodUid, impl.isPlayingAd(), impl.currentAdGroupIndex(),
                    impl.currentAdIndexInAdGroup(), nextAdGroupIndex
                )
            ) {
                return playingPeriod
            }
            return null
        }

        // The IDs match only if their period UIDs are equal. During an ad the group and the index
        // within the group must also match. Otherwise the ID must name no ad group (-1) and expect
        // the same next ad group, for example 2 and 2.
        @JvmStatic
        fun periodMatches(
            periodId: PeriodId,
            periodUid: Any?,
            isPlayingAd: Boolean,
            adGroupIndex: Int,
            adIndexInAdGroup: Int,
            nextAdGroupIndex: Int
        ): Boolean {
            val groupIndex = periodId.adGroupIndex
            if (!periodId.periodUid.equals(periodUid)) {
                return false
            }
            return isPlayingAd && groupIndex == adGroupIndex && periodId.adIndexInAdGroup == adIndexInAdGroup ||
                !isPlayingAd && groupIndex == -1 && periodId.nextAdGroupIndex == nextAdGroupIndex
        }
    }
}
