/*
 * Collects small types that map Android, Compose, OkHttp, WorkManager and kotlinx.serialization
 * members to the names Backups code calls. Where the library has the member, the type or function
 * hands straight to it: the cutout insets, the multi-window flag, Compose's Density and the JSON
 * accessors. The rest are holders whose constructor arguments become public fields, and interfaces
 * that only fix a signature. The only shared state is in the companion singletons
 * Client.dispatcher, ResolveState2.INITIAL and ResolveState2.FINISHED.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.Display
import android.view.DisplayCutout
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.sqlite.SQLiteConnection
import androidx.work.ListenableWorker
import androidx.work.Logger
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonPrimitive
import site.pk187.foxplayer.data.FoxDb

/*
 * Stand-in: the types that Backups' roles take, each under the name Backups.kt uses, with only the
 * members it uses: the window bounds (WindowManager's WindowMetricsCalculator), Compose's alignments,
 * draw-cache parameters and density, OkHttp's Dns and its resolve task, WorkManager's worker factory,
 * kotlinx.serialization's JSON under Backups' names. Where a library class has the member, it hands
 * to it. The shop's payload pieces (ProfileQuery, ChannelsQuery, UploadRequest, ChannelSlot …) read a
 * per-profile layout keyed by url hash whose tables and SQL are not in the first commit (the database
 * keeps group_edit/channel_edit per playlist): nothing in the build calls them, and they say so if
 * called.
 */

interface BoundsProvider {
    fun getDisplayBounds(activity: Activity): android.graphics.Rect
}

interface StartStopListener {
    fun start()
    fun cancel()
}

typealias ScreenDensity = Density

interface DrawCacheParams {
    fun getDensity(): ScreenDensity
    fun getLayoutDirection(): LayoutDirection
    fun getSize(): Long
}

interface DensityValueProvider {
    fun getDensityValue(context: Context): Float
}

interface HostResolver : okhttp3.Dns

interface AlignmentScope

interface FlowFactory {
    fun createTask(config: HostConfig): DnsResolveTask
}

object ActivityHelper {
    /**
     * Reads Activity.isInMultiWindowMode, which is true while the activity is shown in
     * multi-window mode.
     */
    @JvmStatic fun isInMultiWindowMode(activity: Activity): Boolean = activity.isInMultiWindowMode
}

object CutoutHelper {
    /**
     * Display.cutout is null when the display has no cutout, so callers check for null before
     * asking for the insets below, which are in pixels.
     */
    @JvmStatic fun getCutout(display: Display): DisplayCutout? = display.cutout
    @JvmStatic fun safeInsetLeft(cutout: DisplayCutout): Int = cutout.safeInsetLeft
    @JvmStatic fun safeInsetRight(cutout: DisplayCutout): Int = cutout.safeInsetRight
    @JvmStatic fun safeInsetTop(cutout: DisplayCutout): Int = cutout.safeInsetTop
    @JvmStatic fun safeInsetBottom(cutout: DisplayCutout): Int = cutout.safeInsetBottom
}

object BoundsTags {
    const val TAG = "WindowMetricsCalculatorCompat"
}

/** Compose's BiasAlignment.Horizontal and .Vertical. */
class HorizontalBias(@JvmField val bias: Float)

class VerticalBias(@JvmField val bias: Float)

fun AlignmentModifier(alignment: AlignmentBias): UiModifier = UiModifier.align(null, alignment)

typealias FixedDensity = Density

/**
 * With density 2 and font scale 1, Compose's Density turns 1 dp into 2 px and 1 sp into 2 px.
 */
fun FixedDensity(density: Float, fontScale: Float): Density = Density(density, fontScale)

/** Compose's Rect: four edges. */
class EdgeValues(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float)

// Merged lambda classes whose other kinds are not in the first commit; kind 26 of MergedFunction is a byte as two hex digits.
class MergedHandler(@JvmField val kind: Int)

class MergedCallback(@JvmField val kind: Int)

class MergedOption(@JvmField val kind: Int)

class MergedValue(@JvmField val kind: Int)

class MergedFunction(@JvmField val kind: Int) : (Byte) -> CharSequence {
    // On a Byte, %02x prints two lowercase hex digits of the unsigned value: 10 becomes "0a" and
    // -1 becomes "ff".
    override fun invoke(b: Byte): CharSequence = "%02x".format(b)
}

// OkHttp's task runner (Client) and DNS resolve task: the host it resolves and the task's states.
class Client {
    // ConnectFinder's: the task runner's backend and a new queue for its connect tasks.
    @JvmField val backend = RunnerBackend()

    /**
     * Each call returns a fresh TaskQueue, and queues share nothing.
     */
    fun newQueue() = TaskQueue()

    companion object {
        // One Client is shared through dispatcher, so every caller sees the same backend object.
        @JvmField val dispatcher = Client()
    }
}

class RunnerBackend

class TaskQueue {
    fun schedule(task: NamedTimeSource, delayNanos: Long): Unit =
        throw UnsupportedOperationException("OkHttp 5's task queue is not in the build")
}

class HostConfig(@JvmField val host: String)

interface ResolveResult

open class ResolveState2 : ResolveResult {
    companion object {
        /**
         * INITIAL is one ResolveState with var fields, so a value stored in n or value through it
         * is seen by every reader of INITIAL. FINISHED is a plain ResolveState2, so an is
         * ResolveState check tells the two apart.
         */
        @JvmField val INITIAL: ResolveState2 = ResolveState()
        @JvmField val FINISHED = ResolveState2()
    }
}

class ResolveState : ResolveState2() {
    // the owner SwitchTask2's kind 12 reads (its body is not in the first commit).
    @JvmField var n: Any? = null
    // PathTracker keeps the merged bounds in it (Kotlin's ObjectRef).
    @JvmField var value: Any? = null
}

// WorkManager's worker factory.
typealias WorkerTask = ListenableWorker

/**
 * Reads ListenableWorker.isUsed under the name invoked.
 */
val ListenableWorker.invoked: Boolean get() = isUsed

object WorkLogger {
    @JvmStatic fun get(): Logger = Logger.get()
}

object WorkerFactoryTags {
    /**
     * Logger.tagWithPrefix adds WorkManager's log prefix, and the tag is built once, when
     * WorkerFactoryTags is first loaded.
     */
    @JvmField val TAG: String = Logger.tagWithPrefix("WorkerFactory")
}

// kotlinx.serialization's JSON under Backups' names.
typealias JsonNode = JsonElement
typealias JsonMap = JsonObject
typealias JsonList = JsonArray
typealias JsonNullNode = JsonNull
typealias JsonBuilder = JsonBundle

object JsonBuilders {
    /**
     * The boolean is wrapped as a JSON primitive, and JsonBundle.put takes the value before the
     * key.
     */
    @JvmStatic fun putBoolean(builder: JsonBundle, key: String, value: Boolean) = builder.put(JsonPrimitive(value), key)
}

/**
 * The JsonValues receiver is not read, and jsonPrimitive throws IllegalArgumentException when the
 * element is an object or array.
 */
fun JsonValues.primitive(element: JsonElement): JsonPrimitive = element.jsonPrimitive

/**
 * Null unless the primitive's content reads as a boolean, so the number 1 gives null.
 */
fun JsonValues.booleanOrNull(primitive: JsonPrimitive): Boolean? = primitive.booleanOrNull

/**
 * Inside the body the member property content wins over this function, so it returns the
 * primitive's raw text, which for JsonNull is "null".
 */
fun JsonPrimitive.content(): String = content

// The shop's payload pieces (see above).
class GroupEntity(@JvmField val name: String, @JvmField val collapsed: Boolean, @JvmField val hidden: Boolean, @JvmField val position: Long?)

class ChannelState(@JvmField val urlHash: String, @JvmField val enabled: Boolean, @JvmField val label: String?, @JvmField val order: Int?)

class ChannelRow(@JvmField val id: Long, @JvmField val url: String)

/**
 * As a (SQLiteConnection) -> Any, an instance can be passed wherever a connection callback is
 * taken, carrying its profile and kind as fields.
 */
class ProfileQuery(@JvmField val profileId: Long, @JvmField val kind: Int) : (SQLiteConnection) -> Any {
    override fun invoke(connection: SQLiteConnection): Any = throw UnsupportedOperationException("Backups' profile query $kind is not in the first commit")
}

class ChannelsQuery(@JvmField val profileId: Long, @JvmField val kind: Int) : (SQLiteConnection) -> Any {
    override fun invoke(connection: SQLiteConnection): Any = throw UnsupportedOperationException("Backups' channel query $kind is not in the first commit")
}

class ChannelSettingsUpdate(@JvmField val enabled: Boolean, @JvmField val label: String?, @JvmField val order: Int?, @JvmField val channelId: Long) : (SQLiteConnection) -> Any {
    override fun invoke(connection: SQLiteConnection): Any = throw UnsupportedOperationException("Backups' channel-settings update is not in the first commit")
}

class ChannelSlot(@JvmField val channel: ChannelState, @JvmField val kind: Int) : JsonWriter()

fun JsonWriter.writeTo(builder: JsonBundle): Unit = throw UnsupportedOperationException("ChannelSlot's JSON form is not in the first commit")

class UploadRequest(@JvmField val dao: DispatcherHolder, @JvmField val profileId: Long, @JvmField val payload: JsonObject, @JvmField val continuation: Any?)

class TransactionBlock(@JvmField val db: FoxDb, @JvmField val upload: UploadRequest, @JvmField val continuation: Any?, @JvmField val kind: Int)

object TransactionRunner {
    suspend fun runInTransaction(db: FoxDb, block: TransactionBlock): Unit = throw UnsupportedOperationException("Backups' payload upload is not in the first commit")
}
