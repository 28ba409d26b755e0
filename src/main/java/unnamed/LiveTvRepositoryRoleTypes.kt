/*
 * Gives the library types used by LiveTvRepository's roles the names that class uses, and adapts a
 * few of their calls. Extension functions rename media3 Timeline lookups. Guava's immutable
 * collections back the frozen list and map. Okio turns an InputStream into a buffered source read
 * in blocks. The remaining classes are holders that keep exactly the values they are built with,
 * so any behaviour comes from whoever reads them.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlayer
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableMap
import java.io.InputStream
import okio.BufferedSource
import okio.ByteString
import okio.Source
import okio.buffer
import okio.source

/*
 * Stand-in: the library types that the library roles merged into LiveTvRepository take (media3's
 * media period queue tracker and codec configuration on Guava's immutable collections, OkHttp's
 * public suffix list on Okio, Coil's image loader, JankStats' frame listener), each under the name
 * LiveTvRepository uses, with only the members it uses. Nothing in the build runs those roles; where
 * a library class has the member, it hands to it.
 */

// media3's timeline and period, and the player the period queue tracker reads.
typealias MediaTimeline = Timeline
typealias PlaybackPeriod = Timeline.Period
typealias PlayerControl = Player

/**
 * The !! turns a null uid into a NullPointerException before media3 is asked. A uid the timeline
 * does not contain gives C.INDEX_UNSET.
 */
fun Timeline.indexOfPeriod(uid: Any?): Int = getIndexOfPeriod(uid!!)
fun Timeline.uidOfPeriod(index: Int): Any = getUidOfPeriod(index)
/**
 * Fills and returns the caller's Period object, so one instance can be reused across lookups.
 * setIds asks for the period's id and uid to be filled as well.
 */
fun Timeline.period(index: Int, period: Timeline.Period, setIds: Boolean): Timeline.Period = getPeriod(index, period, setIds)
/**
 * Gives the index of the first ad group after the position, or C.INDEX_UNSET when there is none.
 */
fun Timeline.Period.adGroupIndexAfterPositionUs(positionUs: Long): Int = getAdGroupIndexAfterPositionUs(positionUs)

/** ExoPlayerImpl: the player's current timeline, period, position and ad. */
interface PlayerImpl : ExoPlayer {
    fun currentTimeline(): MediaTimeline
    fun currentPeriodIndex(): Int
    fun currentPosition(): Long
    fun currentAdGroupIndex(): Int
    fun currentAdIndexInAdGroup(): Int

    // PlayerCoroutine kind 2: the entry MediaItem.fromUri fills, set as media3's item.
    fun setMediaEntry(entry: Any) = setMediaItem((entry as MediaEntry).toMediaItem())
}

object TimeConversions {
    /**
     * Multiplies by 1000, except that C.TIME_UNSET and C.TIME_END_OF_SOURCE pass through
     * unchanged.
     */
    @JvmStatic fun msToUs(timeMs: Long): Long = Util.msToUs(timeMs)
}

// Guava's immutable list and map under the tracker's names.
typealias FrozenList<E> = ImmutableList<E>

object ArrayFrozenList {
    // One shared empty Guava list. Any attempt to change it throws UnsupportedOperationException.
    @JvmField val EMPTY: ImmutableList<Any?> = ImmutableList.of()
}

/**
 * All Map reads go to the wrapped map, so this is exactly as immutable as the map passed in. EMPTY
 * wraps Guava's empty map.
 */
class HashFrozenMap<K, V>(map: Map<K, V>) : Map<K, V> by map {
    companion object {
        @JvmField val EMPTY = HashFrozenMap<Any?, Any?>(ImmutableMap.of())
    }
}

/**
 * Collects entries into Guava's builder, presized for expectedSize. Keys and values are non-null
 * types because the builder rejects nulls.
 */
class FrozenMapBuilder<K : Any, V : Any>(expectedSize: Int) {
    private val builder = ImmutableMap.builderWithExpectedSize<K, V>(expectedSize)

    fun put(key: K, value: V) {
        builder.put(key, value)
    }

    /**
     * With keepLast, a repeated key keeps its last value. Otherwise buildOrThrow throws
     * IllegalArgumentException. For example, put(a,1) then put(a,2) gives {a=2} in the first case
     * and an exception in the second.
     */
    fun build(keepLast: Boolean): HashFrozenMap<K, V> =
        HashFrozenMap(if (keepLast) builder.buildKeepingLast() else builder.buildOrThrow())
}

// media3's codec configuration: the codec, the format and the extras it is configured with.
typealias CodecInfo = androidx.media3.exoplayer.mediacodec.MediaCodecInfo
typealias FormatSpec = androidx.media3.common.Format

class CodecExtras

// OkHttp's public suffix list read from an asset through Okio.
typealias ByteSource = Source

/**
 * Closing the returned Source closes the stream.
 */
fun byteSourceOf(stream: InputStream): Source = stream.source()

fun BufferedByteSource(source: Source): BufferedSource = source.buffer()

/**
 * Reads exactly byteCount bytes and throws EOFException if the source ends first.
 */
fun BufferedSource.readBlock(byteCount: Long): ByteString = readByteString(byteCount)

/** OkHttp's platform (Platform.get()); on Android it knows the application context. */
object PlatformHolder {
    // A getter, so every read asks OkHttp for its platform again. The value is typed Any?, so
    // callers must cast it.
    @JvmStatic val current: Any? get() = okhttp3.internal.platform.Platform.get()
}

interface ContextPlatform {
    fun applicationContext(): Context?
}

// Coil's image loader: request defaults, options, caches, components and the loader built from them.
data class RequestDefaults(@JvmField val extras: LoaderFlags? = null) {
    companion object {
        @JvmField val DEFAULT = RequestDefaults()
    }
}

class LoaderOptions {
    @JvmField val values = LinkedHashMap<Any?, Any?>()
}

class LoaderFlags(@JvmField val values: Map<Any?, Any?>)

/**
 * Copies into a LinkedHashMap first, which keeps the order, then wraps the copy read-only. Later
 * changes to the source map therefore do not show through.
 */
fun frozenCopy(values: Map<Any?, Any?>): Map<Any?, Any?> = java.util.Collections.unmodifiableMap(LinkedHashMap(values))

object ImageCaches {
    @JvmStatic fun createRequestCache(): Any? = null
    @JvmStatic fun createMemoryCache(context: Context): Any? = null
    @JvmStatic fun sharedDiskCache(): Any? = null
}

class ImageComponents(
    @JvmField val interceptors: List<Any?>,
    @JvmField val mappers: List<Any?>,
    @JvmField val keyers: List<Any?>,
    @JvmField val fetchers: List<Any?>,
    @JvmField val decoders: List<Any?>
)

/**
 * The caches are Lazy, so each one is created on first use rather than when the setup is built.
 */
class ImageLoaderSetup(
    @JvmField val context: Context,
    @JvmField val defaults: RequestDefaults,
    @JvmField val requestCache: Lazy<*>,
    @JvmField val memoryCache: Lazy<*>,
    @JvmField val diskCache: Lazy<*>,
    @JvmField val components: ImageComponents
)

class ImageLoaderService(@JvmField val setup: ImageLoaderSetup)

// JankStats: the reporter, the per-view metrics holder, the frame listeners and the frame timer switch.
class JankReporter

class MetricsStateHolder

/**
 * Keeps the caller's list itself rather than a copy, so listeners added by either side are seen by
 * both.
 */
class DelegatingFrameList(@JvmField val listeners: MutableList<Any?>)

class FrameListener(@JvmField val reporter: JankReporter, @JvmField val owner: LiveTvRepository)

class FrameTimerToggle(@JvmField val enabled: Boolean, @JvmField val view: View, @JvmField val owner: LiveTvRepository) : Runnable {
    override fun run() {}
}
