package unnamed

import android.view.textclassifier.TextClassifier
import androidx.compose.foundation.gestures.awaitFirstDown
import kotlinx.coroutines.sync.Mutex

/*
 * Stand-in: the thinnest Kotlin classes under names that library pieces of the first commit
 * (issues 16 and 18) use and that no first-commit file or served package holds under that name.
 */

/** The holder of a text classifier that TextClassifierWaiter uses: its lock and current classifier; how it makes one is not in the first commit. */
abstract class TextClassifierOwner {
    val entry = Mutex()
    var classifier: TextClassifier? = null

    abstract fun createClassifier(): TextClassifier
}

// pieces (CommonUtils): the names its helpers use. Compose's, kotlinx's, Room's and OkHttp's types
// under their invented names: a typealias where the build or a served library holds the type, else
// the thinnest class with the members CommonUtils reads.

typealias ComposerState = Composer
typealias SerialTypeDescriptor = kotlinx.serialization.descriptors.SerialDescriptor
typealias IntBounds = androidx.compose.ui.unit.IntRect
typealias FloatRect = androidx.compose.ui.geometry.Rect
typealias ChannelProducer = kotlinx.coroutines.channels.ProducerScope<*>

/** OkHttp 5's unreadable body of a stripped response: its type and length, no content. */
internal fun ResponseBodyCopy(contentType: okhttp3.MediaType?, contentLength: Long) =
    ResponseBody(okhttp3.ResponseBody.create(contentType, contentLength, okio.Buffer()))

/** kotlinx.serialization's MissingFieldException under the argument order the code passes. */
fun MissingSerialFieldsException(message: String?, cause: Throwable?, missing: List<String>, serialName: String) =
    kotlinx.serialization.MissingFieldException(missing, message, cause)

/** kotlinx's AVAILABLE_PROCESSORS. */
object SystemProps {
    @JvmField val availableProcessors = Runtime.getRuntime().availableProcessors()
}

/** The lifecycle locals: the owner whose lifecycle an effect follows (lifecycle-compose's LocalLifecycleOwner). */
object LifecycleLocals {
    @JvmField val LOCAL_OWNER = CompositionLocal(null)
}

/** Compose's empty slot under this name. */
object ComposerDefaults {
    @JvmField val EMPTY: Any = Marker.EMPTY
}

/** The scope a lifecycle effect runs in: the lifecycle it follows. */
class LifecycleEffectScope(val lifecycle: androidx.lifecycle.Lifecycle)

/** The body of a lifecycle effect (DisposableEffect's effect); the effect's body is not in the first commit. */
class LifecycleEffectBody(val owner: LifecycleHost, val scope: LifecycleEffectScope, val slot: ContentSlot, val kind: Byte) : ContentSlot {
    override fun invoke(p1: Any?): Any? = slot.invoke(p1)
}

/** Restart blocks of ContentWrapper and composeInner: what they recompose with. */
class ContentWrapperUpdate(val showing: Boolean?, val value: Any?, val owner: LifecycleHost, val slot: ContentSlot, val changed: Int)
class ComposeUpdate(val owner: LifecycleHost, val scope: LifecycleEffectScope, val slot: ContentSlot, val changed: Int, val kind: Byte)

/** A positive int and a pair of them (an aspect ratio's sides). */
class PositiveInt(val value: Int) {
    companion object {
        @JvmStatic fun validate(value: Int) = require(value > 0) { "Value must be positive: $value" }
    }
}
class PositivePair(val first: PositiveInt, val second: PositiveInt)

/** kotlinx's job key. */
object JobElement {
    @JvmField val KEY = kotlinx.coroutines.Job
}

/** A continuation resumed once by ChannelCloser; getResult suspends unless it was resumed first. */
class CancellableCont(val mode: Int, val delegate: kotlin.coroutines.Continuation<Any?>) {
    private val state = java.util.concurrent.atomic.AtomicInteger()

    fun initCancellability() {}

    fun getResult(): Any? = if (state.compareAndSet(0, 1)) kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED else Unit

    fun resume() {
        if (!state.compareAndSet(0, 2)) delegate.resumeWith(kotlin.Result.success(Unit))
    }
}

/** The close handler of a channel producer: resumes the awaiting continuation. */
class ChannelCloser(val cont: CancellableCont, val kind: Byte) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = cont.resume()
}

object Messages {
    @JvmStatic fun concat(text: String, value: Any?) = text + value
}

/** OkHttp's Headers.Builder and Headers under the names CommonUtils uses: names and values interleaved. */
class WorkerFactory(val kind: Byte) {
    val entries = ArrayList<String>()
}
class HeaderList(val namesAndValues: Array<String>)

/** Compose's vector path and group (VectorPath, VectorGroup) and their components (PathComponent, GroupComponent). */
class PathNode(
    val pathData: List<Any?>, val pathFillType: Int, val fill: Any?, val fillAlpha: Float, val stroke: Any?, val strokeAlpha: Float,
    val strokeLineWidth: Float, val strokeLineCap: Int, val strokeLineJoin: Int, val strokeLineMiter: Float,
    val trimPathStart: Float, val trimPathEnd: Float, val trimPathOffset: Float,
)
class GroupNode(
    val name: String, val rotation: Float, val pivotX: Float, val pivotY: Float, val scaleX: Float, val scaleY: Float,
    val translationX: Float, val translationY: Float, val clipPathData: List<Any?>, val children: List<Any>,
)
open class VectorComponent {
    var invalidations = 0
    fun invalidate() { invalidations++ }
}
class PathNodeBuilder : VectorComponent() {
    var pathData: List<Any?> = emptyList(); var pathDirty = false; var strokeDirty = false; var trimPathDirty = false
    val path = PathRef(android.graphics.Path())
    var fill: Any? = null; var fillAlpha = 1f; var stroke: Any? = null; var strokeAlpha = 1f; var strokeLineWidth = 0f
    var strokeLineCap = 0; var strokeLineJoin = 0; var strokeLineMiter = 4f
    var trimPathStart = 0f; var trimPathEnd = 1f; var trimPathOffset = 0f
}
/** Compose's AndroidPath: the platform path it wraps. */
class PathRef(val internalPath: android.graphics.Path)
class GroupBuilder : VectorComponent() {
    var name = ""; var rotation = 0f; var scaleX = 1f; var scaleY = 1f; var translationX = 0f; var translationY = 0f
    var pivotX = 0f; var pivotY = 0f; var clipPathData: List<Any?> = emptyList(); var matrixDirty = false; var clipPathDirty = false
    val children = ArrayList<VectorComponent>()
    fun insertAt(index: Int, node: VectorComponent) {
        if (index < children.size) children[index] = node else children.add(node)
    }
}

/** A downloader whose request takes a handler (which one, by kind, is not in the first commit). */
interface DownloadClient {
    suspend fun request(url: String, handler: RequestHandler)
}
class RequestHandler(val kind: Byte)

/** Room's migration container: migrations by start version, then by end version. */
class RangeMap {
    val migrations = HashMap<Int, java.util.TreeMap<Int, Any>>()
}

/** Room's migration rule (DatabaseConfiguration's fields under their names here). */
class Rule(val requireMigration: Boolean, val allowDowngradeReset: Boolean, val migrationExemptions: Set<Int>?)

/** The fling friction (ViewConfiguration's scroll friction). */
object FlingConstants {
    @JvmField val friction = android.view.ViewConfiguration.getScrollFriction()
}

/** A decay spec made for a density and the scope that remembers it (Compose's rememberSplineBasedDecay). */
class ContentScopeHolder(val spec: Any)
class ContentScope(val holder: ContentScopeHolder)

/** A measurable's parent data. */
class ParentDataHolder(val data: Any?)

/** A text field's value (EditValue) and its packed selection (Compose's TextRange: start in the upper 32 bits, end in the lower). */
typealias TextSelectionValue = EditValue
val EditValue.annotatedText: StyledText get() = text

object TextRanges {
    @JvmStatic fun min(range: Long) = minOf((range shr 32).toInt(), range.toInt())
    @JvmStatic fun max(range: Long) = maxOf((range shr 32).toInt(), range.toInt())
}

/** Compose's row/column measuring (RowColumnMeasurePolicy, Measurable, Placeable, MeasureScope, MeasureResult). */
interface LinearMeasurePolicy {
    fun createConstraints(mainMin: Int, mainMax: Int, crossMax: Int, isPrioritizing: Boolean): Long
    fun mainAxisSize(placeable: LayoutPlaceable): Int
    fun crossAxisSize(placeable: LayoutPlaceable): Int
    fun populateMainAxisPositions(mainAxis: Int, sizes: IntArray, positions: IntArray, scope: LayoutMeasureScope)
    fun placeHelper(placeables: Array<LayoutPlaceable?>, scope: LayoutMeasureScope, positions: IntArray, mainAxis: Int, crossAxis: Int, measuredSizes: IntArray, alignerSize: Int, start: Int, end: Int): LayoutResult
}
interface LayoutMeasurable {
    fun measure(constraints: Long): LayoutPlaceable
    fun parentData(): Any?
}
interface LayoutPlaceable
interface LayoutMeasureScope

/** A row/column child's weight and fill (RowColumnParentData). */
class LayoutWeightData(val weight: Float, val fill: Boolean)
object LayoutWeights {
    @JvmStatic fun parentDataOf(measurable: LayoutMeasurable) = measurable.parentData() as? LayoutWeightData
    @JvmStatic fun weightOf(data: LayoutWeightData?) = data?.weight ?: 0f
}

// pieces (issue 17's small pieces): the names BatchProcessJob, RefreshCoroutine2, StateCollector and
// MultiStepCoroutine use, written from what they do with them.

/** The three kinds of step processBatch dispatches by ordinal: skipped, processed, finished. */
enum class StepType { SKIP, PROCESS, FINISH }

/** What processBatch hands each step and its position to. */
interface StepHandler {
    suspend fun processEntry(buffer: StepBuffer, index: Int)
    suspend fun finishEntry(buffer: StepBuffer, index: Int)
}
class StepBuffer

/** The block and error handler RefreshCoroutine2 hands to handleEvents. */
interface SettingsContent
interface OnErrorHandler

/** RefreshCoroutine2's pointer-event handling: the UI stand-in delivers no pointer events, so it waits for ever. */
suspend fun handleEvents(holder: ChannelHolder, scope: CoroutineScope, density: DensityGate, block: SettingsContent, onError: OnErrorHandler): Unit =
    kotlinx.coroutines.awaitCancellation()

/** Where StateCollector emits whether a pointer is down. */
fun interface StateSink {
    suspend fun emit(value: Boolean)
}

/** Whether an awaited pointer event has no pressed pointer. */
object StateChecks {
    @JvmStatic fun isEmpty(event: Any?) = (event as? androidx.compose.ui.input.pointer.PointerEvent)?.changes?.none { it.pressed } ?: true
}

/** The pointer MultiStepCoroutine's trackPointer follows: its id and last position. */
class SyncState {
    var pointerId = androidx.compose.ui.input.pointer.PointerId(-1L)
    var position = androidx.compose.ui.geometry.Offset.Zero
}

/** The press detectPress waits for: the first down (compose-foundation's awaitFirstDown). */
suspend fun androidx.compose.ui.input.pointer.AwaitPointerEventScope.awaitPress() =
    awaitFirstDown()

/** A text style (Compose's TextStyle) as SourceHolder keeps it and FontTypefaceLoader reads it: its platform style's paragraph style and that style's emoji-support kind. */
class Source(val spec: Spec?) {
    class Spec(val style: Style?)
    class Style(val kind: Int?)
}
