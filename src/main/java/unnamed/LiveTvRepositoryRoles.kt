/*
 * The roles merged into LiveTvRepository that are library code (JankStats' frame listener, Coil's
 * image loader, OkHttp's public suffix list, a media codec configuration, ExoPlayer's media period
 * queue tracker), moved out of LiveTvRepository.kt unchanged. Not in the build: they wait for
 * those libraries' internals under their own names.
 */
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

    @JvmField
    var deviceName: Any? = null

    @JvmField
    var deviceId: Any? = null

    @JvmField
    var httpClient: Any? = null

    @JvmField
    var jellyfinClient: Any? = null

    /**
     * The view is held weakly so this object does not keep it alive; the metrics holder is shared
     * per root view via its tag and created on first use.
     */
    constructor(reporter: JankReporter, view: View) {
        authRepository = WeakReference(view)
        sessionStore = Choreographer.getInstance()
        val rootView = view.rootView
        var holder = rootView.getTag(R.id.metricsStateHolder)
        if (holder == null) {
            holder = MetricsStateHolder()
            rootView.setTag(R.id.metricsStateHolder, holder)
        }
        deviceId = holder as MetricsStateHolder
        val frameListeners = ArrayList<Any?>()
        httpClient = frameListeners
        jellyfinClient = DelegatingFrameList(frameListeners)
        deviceName = FrameListener(reporter, this)
    }

    /**
     * The latch starts at one and is released once by loadSuffixList.
     */
    constructor() {
        authRepository = AtomicBoolean(false)
        sessionStore = CountDownLatch(1)
        deviceName = "PublicSuffixDatabase.list"
    }

    constructor(context: Context) {
        authRepository = context.applicationContext
        sessionStore = RequestDefaults.DEFAULT
        deviceId = null
        httpClient = null
        jellyfinClient = null
        deviceName = LoaderOptions()
    }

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

    constructor(period: PlaybackPeriod) {
        authRepository = period
        sessionStore = ArrayFrozenList.EMPTY
        deviceId = HashFrozenMap.EMPTY
    }

    /**
     * A period still present in the new timeline maps to that timeline; otherwise the previously
     * known timeline for it is kept; ids in neither are dropped.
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

    fun buildImageLoader(): ImageLoaderService {
        val context = authRepository as Context
        val defaults = sessionStore as RequestDefaults
        val options = deviceName as LoaderOptions
        val requestDefaults = defaults.copy(extras = LoaderFlags(frozenCopy(options.values)))
        val requestCache = lazy { ImageCaches.createRequestCache() }
        // Caches not supplied in the fields are created lazily, so nothing is built until first
        // use.
        val memoryCache = deviceId as Lazy<*>? ?: lazy { ImageCaches.createMemoryCache(authRepository as Context) }
        val diskCache = httpClient as Lazy<*>? ?: lazy { ImageCaches.sharedDiskCache() }
        val components = jellyfinClient as ImageComponents? ?: run {
            val none = emptyList<Any?>()
            ImageComponents(none, none, none, none, none)
        }
        val setup = ImageLoaderSetup(context, requestDefaults, requestCache, memoryCache, diskCache, components)
        return ImageLoaderService(setup)
    }

    @Throws(IOException::class)
    fun openSuffixList(): ByteSource {
        val platform = PlatformHolder.current as ContextPlatform?
        val context: Context? = platform?.applicationContext()
        val assets: AssetManager? = context?.assets
        if (assets == null) {
            // A null build fingerprint suggests a plain JVM unit test, which gets the more
            // specific message.
            if (Build.FINGERPRINT == null) {
                error("Platform applicationContext not initialized. Possibly running Android unit test without Robolectric. Android tests should run with Robolectric and call OkHttp.initialize before test")
            }
            error("Platform applicationContext not initialized. Startup Initializer possibly disabled, call OkHttp.initialize before test.")
        }
        val stream: InputStream = assets.open(deviceName as String)
        return byteSourceOf(stream)
    }

    @Throws(IOException::class)
    fun loadSuffixList() {
        try {
            // The asset holds two blocks, each preceded by its length as an int: rules first, then
            // exceptions.
            val (rules, exceptions) = BufferedByteSource(openSuffixList()).use { source ->
                source.readBlock(source.readInt().toLong()) to source.readBlock(source.readInt().toLong())
            }
            // Both blocks are published together under the instance lock so a reader never sees
            // rules without exceptions.
            synchronized(this) {
                deviceId = rules
                httpClient = exceptions
            }
        } finally {
            (sessionStore as CountDownLatch).countDown()
        }
    }

    fun postFrameTimerUpdate(enabled: Boolean) {
        // Nothing is posted once the view has been collected.
        val view = (authRepository as WeakReference<*>).get() as View?
        view?.post(FrameTimerToggle(enabled, view, this))
    }

    /**
     * With a non-empty queue every queued period is kept, plus the extra period from httpClient if
     * it is not queued. With an empty queue the three single periods are kept, each only once.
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
        // The rebuilt map replaces the previous one, which putTimeline read from during this
        // rebuild.
        deviceId = builder.build(true)
    }

    companion object {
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
            val periodUid: Any? = if (timeline.isEmpty()) null else timeline.uidOfPeriod(periodIndex)
            // The next ad group is needed only for content playback; while an ad plays, or the
            // timeline is empty, it is -1.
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
            // The playing period is considered only when the queue is empty; with a non-empty
            // queue only queued entries can match.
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
            // During an ad the id must name the same group and ad; during content it must carry no
            // ad group and the same next ad group.
            return isPlayingAd && groupIndex == adGroupIndex && periodId.adIndexInAdGroup == adIndexInAdGroup ||
                !isPlayingAd && groupIndex == -1 && periodId.nextAdGroupIndex == nextAdGroupIndex
        }
    }
}
