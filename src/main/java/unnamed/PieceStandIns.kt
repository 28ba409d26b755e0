/*
 * Supplies thin types, typealiases and helpers under the names the rest of the program calls. They
 * forward to Android, Compose, kotlinx.coroutines, kotlinx.serialization, OkHttp, okio, Room,
 * paging, Coil and media3, or hold just the fields their callers read and write. Most are plain
 * holders. The pieces with behaviour are the one-shot continuation pair CancellableCont and
 * ChannelCloser, the timeout group (TimeoutJob, DelayUtils, JobHandlers and UndispatchedStart),
 * and small helpers such as TextRanges and NodeStack. In the timeout group, the block's own end
 * and TimeoutJob.run both go through finish, and only the first to arrive resumes the caller and
 * disposes the registered handles.
 */
package unnamed

import android.view.textclassifier.TextClassifier
import androidx.compose.foundation.gestures.awaitFirstDown
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.sync.Mutex

/*
 * Stand-in: the thinnest Kotlin classes under names that library pieces of the first commit
 * use and that no first-commit file or served package holds under that name.
 */

/** The holder of a text classifier that TextClassifierWaiter uses: its lock and current classifier; how it makes one is not in the first commit. */
abstract class TextClassifierOwner {
    /**
     * Nothing in this class takes this lock. Holding it around the null check of classifier and
     * the call to createClassifier is left to callers.
     */
    val entry = Mutex()
    /**
     * Starts null, meaning no classifier has been made yet. Nothing here stores createClassifier's
     * result into it.
     */
    var classifier: TextClassifier? = null

    abstract fun createClassifier(): TextClassifier
}

// pieces (CommonUtils): the names its helpers use. Compose's, kotlinx's, Room's and OkHttp's types
// under their invented names: a typealias where the build or a served library holds the type, else
// the thinnest class with the members CommonUtils reads.

typealias ComposerState = Composer
/**
 * Typealiases add nothing at runtime: every use is the kotlinx type itself, with its own members
 * and identity.
 */
typealias SerialTypeDescriptor = kotlinx.serialization.descriptors.SerialDescriptor
/**
 * Star-projected, so producers of any element type fit. Because the element type is unknown,
 * sending through it needs a cast.
 */
typealias ChannelProducer = kotlinx.coroutines.channels.ProducerScope<*>

/** OkHttp 5's unreadable body of a stripped response: its type and length, no content. */
internal fun ResponseBodyCopy(contentType: okhttp3.MediaType?, contentLength: Long) =
    ResponseBody(okhttp3.ResponseBody.create(contentType, contentLength, okio.Buffer()))

/** kotlinx.serialization's MissingFieldException under the argument order the code passes. */
fun MissingSerialFieldsException(message: String?, cause: Throwable?, missing: List<String>, serialName: String) =
    kotlinx.serialization.MissingFieldException(missing, message, cause)

/** kotlinx's AVAILABLE_PROCESSORS. */
object SystemProps {
    // Read once, when the object is first touched. A later change in the processor count the
    // runtime reports is not picked up.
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
    /**
     * Passes the argument and result through to slot unchanged. owner, scope and kind are only
     * carried along for whoever reads them.
     */
    override fun invoke(p1: Any?): Any? = slot.invoke(p1)
}

/** Restart blocks of ContentWrapper and composeInner: what they recompose with. */
class ContentWrapperUpdate(val showing: Boolean?, val value: Any?, val owner: LifecycleHost, val slot: ContentSlot, val changed: Int)
class ComposeUpdate(val owner: LifecycleHost, val scope: LifecycleEffectScope, val slot: ContentSlot, val changed: Int, val kind: Byte)

/** A positive int and a pair of them (an aspect ratio's sides). */
class PositiveInt(val value: Int) {
    companion object {
        /**
         * Throws IllegalArgumentException for zero or a negative value; for example, validate(0)
         * fails with "Value must be positive: 0". The constructor does not call it, so a
         * PositiveInt built directly is unchecked.
         */
        @JvmStatic fun validate(value: Int) = require(value > 0) { "Value must be positive: $value" }
    }
}
/**
 * Sides are kept in the order given and are not checked here, so values that come from input need
 * PositiveInt.validate beforehand.
 */
class PositivePair(val first: PositiveInt, val second: PositiveInt) : ImageSize

/** kotlinx's job key. */
object JobElement {
    /**
     * Job's companion key, so context[JobElement.KEY] gives the coroutine's Job, or null when the
     * context holds none.
     */
    @JvmField val KEY = kotlinx.coroutines.Job
}

/** A continuation resumed once by ChannelCloser; getResult suspends unless it was resumed first. */
class CancellableCont(val mode: Int, val delegate: kotlin.coroutines.Continuation<Any?>) {
    /**
     * The state is 0 while neither side has run. It becomes 1 when getResult ran first and the
     * caller suspended, and 2 when resume ran first.
     */
    private val state = java.util.concurrent.atomic.AtomicInteger()

    /**
     * Empty body: no cancellation handler is installed, so cancelling the waiting coroutine leaves
     * state as it is.
     */
    fun initCancellability() {}

    /**
     * Whichever call moves state off 0 decides the outcome. If getResult is first, it returns
     * COROUTINE_SUSPENDED and resume must wake the caller. If resume is first, getResult returns
     * Unit and the caller carries on without suspending.
     */
    fun getResult(): Any? = if (state.compareAndSet(0, 1)) kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED else Unit

    fun resume() {
        // If the swap from 0 fails, getResult already set state to 1 and the caller is suspended,
        // so it is woken through delegate. If the swap wins (0 to 2), resume only records that
        // getResult need not suspend.
        if (!state.compareAndSet(0, 2)) delegate.resumeWith(kotlin.Result.success(Unit))
    }
}

/** The close handler of a channel producer: resumes the awaiting continuation. */
class ChannelCloser(val cont: CancellableCont, val kind: Byte) : (Throwable?) -> Unit {
    /**
     * The close cause is not passed on: a close with an error resumes the waiter with success,
     * just as a normal close does.
     */
    override fun invoke(cause: Throwable?) = cont.resume()
}

object Messages {
    /**
     * Uses Kotlin string concatenation, so a null value appears as the text null; for example,
     * concat("id=", null) gives "id=null".
     */
    @JvmStatic fun concat(text: String, value: Any?) = text + value
}

/** OkHttp's Headers.Builder and Headers under the names CommonUtils uses: names and values interleaved. */
class WorkerFactory(val kind: Byte) {
    /**
     * For example, two headers give four entries: names at indices 0 and 2, values at 1 and 3.
     */
    val entries = ArrayList<String>()
}
/**
 * Uses the same layout as the builder's entries: namesAndValues[2*i] is a name and
 * namesAndValues[2*i+1] is its value.
 */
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
    /**
     * Counts invalidate calls. A reader can compare it with a count seen earlier to tell whether
     * this component was invalidated since.
     */
    var invalidations = 0
    fun invalidate() { invalidations++ }
}
/**
 * The dirty flags mark which parts changed. Nothing here sets or clears them, so whoever writes
 * pathData, the stroke or the trim values must set the matching flag.
 */
class PathNodeBuilder : VectorComponent() {
    var pathData: List<Any?> = emptyList(); var pathDirty = false; var strokeDirty = false; var trimPathDirty = false
    /**
     * A val, so each builder keeps a single platform Path for its whole life. Rebuilding the shape
     * means resetting this Path rather than swapping in a new one.
     */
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
    /**
     * An index inside the list replaces the child at that index. Any index at or past the end
     * appends instead: insertAt(5, n) on a two-child group puts n at index 2, not 5. A negative
     * index throws from the list.
     */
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
    /**
     * The outer key is the start version. Each TreeMap keeps its end versions sorted, so the
     * nearest or highest end reachable from a start can be found with its floor and ceiling
     * lookups. Putting a second migration with the same start and end replaces the first.
     */
    val migrations = HashMap<Int, java.util.TreeMap<Int, Any>>()
}

/** Room's migration rule (DatabaseConfiguration's fields under their names here). */
class Rule(val requireMigration: Boolean, val allowDowngradeReset: Boolean, val migrationExemptions: Set<Int>?)

/** The fling friction (ViewConfiguration's scroll friction). */
object FlingConstants {
    /**
     * Read once, when the object is first used. getScrollFriction is a static platform value, so
     * no Context is needed.
     */
    @JvmField val friction = android.view.ViewConfiguration.getScrollFriction()
}

/** A decay spec made for a density and the scope that remembers it (Compose's rememberSplineBasedDecay). */
class ContentScopeHolder(val spec: Any)
class ContentScope(val holder: ContentScopeHolder) // TimerOptionsAction kind 0 casts its scope to it too (nothing starts that kind)

/** A measurable's parent data. */
class ParentDataHolder(val data: Any?)

/** A text field's value (EditValue) and its packed selection (Compose's TextRange: start in the upper 32 bits, end in the lower). */
typealias TextSelectionValue = EditValue
/**
 * The getter returns the value's own text under the StyledText name; nothing is copied.
 */
val EditValue.annotatedText: StyledText get() = text

object TextRanges {
    /**
     * A backwards selection keeps its start above its end, so min and max put the two offsets in
     * order. For example, start 7 and end 3 pack as (7 shl 32) or 3, and min gives 3 while max
     * gives 7.
     */
    @JvmStatic fun min(range: Long) = minOf((range shr 32).toInt(), range.toInt())
    @JvmStatic fun max(range: Long) = maxOf((range shr 32).toInt(), range.toInt())
    // text field (ChannelListComposable): min under this name, and the empty range's offset.
    @JvmStatic fun minOffset(range: Long) = min(range)
    /**
     * The offset of the empty range at the start of the text; a packed value of zero has both min
     * and max equal to this 0.
     */
    const val INITIAL = 0
}

/** Compose's row/column measuring (RowColumnMeasurePolicy, Measurable, Placeable, MeasureScope, MeasureResult). */
interface LinearMeasurePolicy {
    /**
     * Returns the constraints packed into a Long, the form LayoutMeasurable.measure accepts.
     */
    fun createConstraints(mainMin: Int, mainMax: Int, crossMax: Int, isPrioritizing: Boolean): Long
    fun mainAxisSize(placeable: LayoutPlaceable): Int
    fun crossAxisSize(placeable: LayoutPlaceable): Int
    /**
     * Fills positions in place rather than returning a new array.
     */
    fun populateMainAxisPositions(mainAxis: Int, sizes: IntArray, positions: IntArray, scope: LayoutMeasureScope)
    /**
     * start and end bound the children that get placed, so a subrange of placeables can be laid
     * out on its own.
     */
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
    /**
     * A safe cast: a child whose parent data is missing or of another type yields null rather than
     * throwing.
     */
    @JvmStatic fun parentDataOf(measurable: LayoutMeasurable) = measurable.parentData() as? LayoutWeightData
    /**
     * Null parent data counts as weight 0f, meaning an unweighted child. For example,
     * weightOf(LayoutWeightData(2f, true)) is 2f.
     */
    @JvmStatic fun weightOf(data: LayoutWeightData?) = data?.weight ?: 0f
}

// the names BatchProcessJob, RefreshCoroutine2, StateCollector and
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
interface SettingsContent {
    fun show(scope: SettingsScope, composer: Composer, changed: Int) // ConditionalAction shows it
}
interface OnErrorHandler

/** RefreshCoroutine2's pointer-event handling: the UI stand-in delivers no pointer events, so it waits for ever. */
suspend fun handleEvents(holder: ChannelHolder, scope: CoroutineScope, density: DensityGate, block: SettingsContent, onError: OnErrorHandler): Unit =
    kotlinx.coroutines.awaitCancellation()

/** Where StateCollector emits whether a pointer is down. */
fun interface StateSink {
    // A fun interface, so a suspending lambda can be passed wherever a sink is expected.
    suspend fun emit(value: Boolean)
}

/** Whether an awaited pointer event has no pressed pointer. */
object StateChecks {
    /**
     * An event counts as empty when it is not a PointerEvent (null included) or when it has no
     * changes. A single pressed change makes it non-empty.
     */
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
    // Every level is nullable, so a reader has to step through spec, style and kind with null
    // checks. A missing link at any level leaves no kind.
    class Spec(val style: Style?)
    class Style(val kind: Int?)
}

// pieces (FontTypefaceLoader): the names its helpers use. Compose's, kotlinx's, Coil's, Room's,
// paging's and core's types under their invented names: a typealias where the build or a served
// library holds the type, else the thinnest class with the members FontTypefaceLoader reads.

typealias PagingLoadState = androidx.paging.LoadState
/**
 * These are paging's own load-state classes, so an is-check against one of these names is a check
 * against the paging class itself.
 */
typealias LoadingState = androidx.paging.LoadState.Loading
typealias IdleState = androidx.paging.LoadState.NotLoading
typealias FailedState = androidx.paging.LoadState.Error
typealias ModelStoreOwner = androidx.lifecycle.ViewModelStoreOwner
typealias NullDataException = coil.request.NullRequestDataException
/**
 * Aliases of program types: a ScopeOwner is the same EventDispatcher object, so its closed flag
 * and queue are shared under both names.
 */
typealias ScopeOwner = EventDispatcher
internal typealias StateRegistry = ContentSource
internal typealias SaveableHolder = ContentSettings
typealias RestorableState = ContentHolder

/** A font's bytes and what is made of them (which classes they stood for can't be told). */
class FontBuffer(val buffer: java.nio.ByteBuffer)
interface FontResult

/** A font of a family (core's FontInfo): its weight and whether it is italic; and a family's resource entry. */
class FontEntry(val weight: Int, val italic: Boolean)
interface FontFamilyEntry

/** core's TypefaceCompatUtil and kotlinx's SupervisorJob under the name FontTypefaceLoader calls. */
object CompatUtils {
    /**
     * Nullable because core returns null when the temporary file cannot be created, so callers
     * check the result before calling copyToFile.
     */
    @JvmStatic fun getTempFile(context: android.content.Context): java.io.File? = androidx.core.graphics.TypefaceCompatUtil.getTempFile(context)
    /**
     * Copies the raw resource with this id into file. core's boolean result tells whether the copy
     * succeeded.
     */
    @JvmStatic fun copyToFile(file: java.io.File, res: android.content.res.Resources, id: Int) = androidx.core.graphics.TypefaceCompatUtil.copyToFile(file, res, id)
    /**
     * Makes a new SupervisorJob with no parent on each call. A child that fails under it does not
     * cancel its siblings.
     */
    @JvmStatic fun supervisorJob() = kotlinx.coroutines.SupervisorJob()
}

/** kotlinx's IO dispatcher. */
object IoScheduler {
    /**
     * Dispatchers.IO itself, read once when the object initialises.
     */
    @JvmField val instance = kotlinx.coroutines.Dispatchers.IO
}

/** Compose's slot writer as FontTypefaceLoader walks it (the runtime's own is internal). */
abstract class SlotTableWriter {
    /**
     * Every member is abstract, so a subclass supplies the writer's live state, and each read goes
     * to that subclass.
     */
    abstract val parent: Int
    abstract val currentGroupEnd: Int
    abstract val groups: IntArray
    abstract val slots: Array<Any?>
    abstract fun skipToGroupEnd()
    abstract fun isNode(index: Int): Boolean
    abstract fun endGroup()
    abstract fun anchorIndex(anchor: SlotAnchor): Int
    abstract fun groupIndexToAddress(index: Int): Int
    abstract fun slotIndex(address: Int, groups: IntArray): Int
    abstract fun dataIndex(address: Int, groups: IntArray): Int
    abstract fun slotAddress(index: Int): Int
}
class SlotAnchor

/** A preferences DataStore's delegate (DataStore is not in the build): its name, migrations and scope. */
class MigrationsProducer(val kind: Byte)
class DataStoreDelegate(val name: String, val produceMigrations: MigrationsProducer, val scope: kotlinx.coroutines.CoroutineScope)

/** media3's Cue.Builder as removeTextSizes writes it (its fields are private in media3). */
class CueBuilder {
    var textSize = 0f
    var textSizeType = 0
    var text: CharSequence? = null
    var bitmap: android.graphics.Bitmap? = null
}

/** kotlinx's withTimeoutOrNull under FontTypefaceLoader's names: the timeout's job, whichever of the block's end or the timeout comes first resumes the caller. */
class TimeoutJob(@JvmField val time: Long, @JvmField val continuation: kotlin.coroutines.Continuation<Any?>) : Runnable, kotlin.coroutines.Continuation<Any?> {
    /**
     * Flips exactly once, at the first finish, which makes the block's own end and the timeout
     * mutually exclusive.
     */
    private val done = java.util.concurrent.atomic.AtomicBoolean()
    /**
     * Filled through JobHandlers.invokeOnCompletion. finish disposes the handles in the order they
     * were added.
     */
    val handlers = ArrayList<DisposeHandler>()
    /**
     * Shares the caller's context, so the block runs with the caller's dispatcher and Job.
     */
    override val context get() = continuation.context

    /**
     * Runs when the scheduled delay elapses. It resumes the caller with a TimeoutCancellation that
     * carries this job, unless the block finished first.
     */
    override fun run() = resumeWith(kotlin.Result.failure(TimeoutCancellation(this)))

    override fun resumeWith(result: kotlin.Result<Any?>) {
        // Only the first of the timeout and the block's end gets past finish. A later resumption
        // is dropped, so the caller is resumed at most once.
        if (finish()) continuation.resumeWith(result)
    }

    fun finish(): Boolean {
        // An atomic flip from false to true: exactly one caller gets through, and every later call
        // returns false.
        if (!done.compareAndSet(false, true)) return false
        // The registered handles are disposed here and only here, once per job.
        handlers.forEach { it.handle.dispose() }
        return true
    }
}
/**
 * A CancellationException, so coroutine machinery treats the timeout as cancellation rather than
 * failure. coroutine points at the job that timed out, which lets a caller tell its own timeout
 * apart from an outer cancellation.
 */
class TimeoutCancellation(@JvmField val coroutine: Any?) : java.util.concurrent.CancellationException("Timed out waiting")
class DisposeHandler(val handle: kotlinx.coroutines.DisposableHandle)

/** kotlinx's Delay of a context (its dispatcher's, else the main one's), through which the timeout is scheduled. */
fun interface TimeoutScheduler {
    /**
     * The returned handle's dispose withdraws the scheduled block if it has not run yet.
     */
    fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: kotlin.coroutines.CoroutineContext): kotlinx.coroutines.DisposableHandle
}

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
object DelayUtils {
    @JvmStatic fun delayOf(context: kotlin.coroutines.CoroutineContext): TimeoutScheduler {
        // Uses the context's dispatcher when it can schedule delays itself; otherwise the main
        // dispatcher's Delay does the scheduling.
        val delay = context[kotlin.coroutines.ContinuationInterceptor] as? kotlinx.coroutines.Delay ?: kotlinx.coroutines.Dispatchers.Main as kotlinx.coroutines.Delay
        // The returned scheduler captures that Delay once, and ctx is passed through unchanged to
        // invokeOnTimeout.
        return TimeoutScheduler { time, block, ctx -> delay.invokeOnTimeout(time, block, ctx) }
    }
}

object JobHandlers {
    /**
     * Every handler simply joins the list that finish disposes. A handler added after finish has
     * already run is never disposed by it.
     */
    @JvmStatic fun invokeOnCompletion(job: TimeoutJob, onCancelling: Boolean, handler: DisposeHandler) {
        job.handlers.add(handler)
    }
}

object UndispatchedStart {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun startUndispatched(job: TimeoutJob, unused: Boolean, receiver: Any?, block: SuspendBlock): Any? {
        // Runs the block right here on the caller's thread with job as its continuation. If the
        // block suspends, it later resumes through job.resumeWith.
        val result = try {
            (block as suspend Any?.() -> Any?).startCoroutineUninterceptedOrReturn(receiver, job)
        } catch (e: Throwable) {
            // A synchronous throw also ends the race: finish marks the job done, so a later
            // timeout can no longer resume the caller, and then the exception propagates.
            job.finish()
            throw e
        }
        // A value returned without suspending also claims finish. When the block suspended, finish
        // is left to whichever comes first, its end or the timeout.
        if (result !== kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) job.finish()
        // Either the block's value, or COROUTINE_SUSPENDED to tell the caller to suspend until job
        // resumes it.
        return result
    }
}

/** Coil's image request as errorResult reads it: its fallback and error images and the defaults'. */
abstract class LoadRequest {
    /**
     * Keeps both the request's own factories and the defaults' factories, so a reader can fall
     * back from one to the other.
     */
    abstract val fallbackFactory: ImageFactory
    abstract val errorFactory: ImageFactory
    abstract val defaults: LoadDefaults

    // images (ScaleSizeResolver): a builder that starts from this request.
    companion object {
        @JvmStatic fun newBuilder(request: LoadRequest) = LoadRequestBuilder(request)
    }
}
class LoadDefaults(val fallbackFactory: ImageFactory, val errorFactory: ImageFactory)
fun interface ImageFactory {
    fun create(request: LoadRequest): Any?
}

/** The saveable-state pieces of renderContent (Compose's LazySaveableStateHolderProvider). */
interface ComposableContent
object LocalRegistries {
    @JvmField val saveableRegistry = ItemStyle(null, 0)
}
/** The wrapped holder's factory (kind 6). */
class DefaultFactories(val kind: Byte) : Action {
    /**
     * Each call makes a fresh ContentSettings, so two holders made through this factory never
     * share state.
     */
    override fun invoke(): Any = ContentSettings()
}
/** A saver's save and restore blocks, and the saver. */
class SaverLambdas(val kind: Byte)
internal class RegistryLambda(val registry: StateRegistry, val holder: SaveableHolder, val kind: Byte)
class StateSaver(val save: Any?, val restore: Any?)
class RestartLambda(val item: ComposableContent, val changed: Int)

/** Compose's layout node, semantics node and modifier-node chain as findLayoutNode walks them. */
abstract class LayoutTreeNode {
    abstract val nodes: NodeChain
    abstract fun collapsedConfig(): SemanticsSettings?
}
/**
 * A null head leaves no modifier node to walk.
 */
class NodeChain(val head: ModifierNode?)
interface SemanticsModifier
abstract class DelegatingModifierNode : ModifierNode() {
    var delegate: ModifierNode? = null
}
class SemanticsSettings
class SemanticsTreeNode(val node: androidx.compose.ui.Modifier.Node, val mergingEnabled: Boolean, val layoutNode: LayoutTreeNode, val config: SemanticsSettings)
/**
 * A growable array stack: size counts the filled slots from index 0, and content may hold spare
 * capacity past them.
 */
class NodeStack(var content: Array<ModifierNode?>) {
    var size = 0
    fun add(node: ModifierNode) {
        // When full, the array is copied to twice its length before the write; for example, a
        // length-4 array becomes length 8 on the fifth add. Existing entries keep their positions.
        if (size == content.size) content = content.copyOf(size * 2)
        content[size++] = node
    }
}

/** Compose's layout coordinates and coordinator as the bounds helpers read them. */
interface NodeCoordinates {
    /**
     * A null parent means there is nothing further up to climb to.
     */
    fun parentCoordinates(): NodeCoordinates?
    fun boundingBoxOf(child: NodeCoordinates, clip: Boolean): Bounds
    /**
     * Width and height come back packed into one Long.
     */
    fun size(): Long
    /**
     * Positions go in and come out packed into a Long.
     */
    fun localToWindow(position: Long): Long
}
abstract class NodeCoordinator : NodeCoordinates {
    /**
     * Starts null. Once set, it names the coordinator that wraps this one, so following it walks
     * outward.
     */
    var wrappedBy: NodeCoordinator? = null
}

/** Room's database builder under the name FontTypefaceLoader makes it by. */
typealias DatabaseBuilder = androidx.room.RoomDatabase.Builder<*>
/**
 * Unchecked cast: klass must really be a RoomDatabase subclass, because the cast itself checks
 * nothing at runtime.
 */
@Suppress("UNCHECKED_CAST")
fun DatabaseBuilder(context: android.content.Context, klass: Class<*>, name: String): DatabaseBuilder =
    androidx.room.Room.databaseBuilder(context, klass as Class<androidx.room.RoomDatabase>, name)

/** The view tree's parent (core's ViewTree; core 1.13 has no disjoint parents). */
object ViewTreeUtils {
    // Plain View.getParent, which is null for a detached view.
    @JvmStatic fun parentOf(view: android.view.View): android.view.ViewParent? = view.parent
}

/** An emoji-support kind (Compose's EmojiSupportMatch value). */
class KindCode(val code: Int)

/** ScopeUpdate's owner (Compose's RecomposeScopeOwner, the composition): whether it is closed, its queued invalidations and how it takes one; the scope's anchor; an invalidation's result. */
abstract class EventDispatcher {
    /**
     * Plain fields with no locking: closed and queue are read and written directly by whoever
     * holds the dispatcher.
     */
    @JvmField var closed = false
    @JvmField val queue = ArrayList<Any?>()

    abstract fun dispatchTo(scope: ScopeUpdate, value: Any?): DispatchResult?
}

interface Guard {
    fun isActive(): Boolean
}

enum class DispatchResult { IGNORED, SCHEDULED, DEFERRED, IMMINENT }

// pieces (the XMLTV parser, FontTypefaceLoader.parseProgrammes): the channel DAO under the name the
// first commit's importer files give it, a batch of programmes as a query body, and Room's
// performBlocking under the name the parser calls.
typealias ChannelSource = ChannelDao

/**
 * Inserts each programme through the DAO on the connection it is given, in list order. An empty
 * list inserts nothing.
 */
class InsertProgramsBlock(val source: ChannelSource, val programs: java.util.ArrayList<*>, val kind: Byte) : (Any?) -> Any? {
    /**
     * with(source) brings the DAO's member extension insertProgramme into scope. The block's value
     * is the Unit that forEach returns.
     */
    override fun invoke(connection: Any?): Any? = with(source) {
        // A connection of another type, or an element that is not a Program, throws
        // ClassCastException when that element is reached.
        programs.forEach { (connection as androidx.sqlite.SQLiteConnection).insertProgramme(it as Program) }
    }
}

object DatabaseUtils {
    /**
     * readOnly and inTransaction are passed through unchanged together with the body.
     */
    @JvmStatic fun performBlocking(db: androidx.room.RoomDatabase, readOnly: Boolean, inTransaction: Boolean, body: (Any?) -> Any?): Any? =
        DatabaseCalls.runBlocking(db, readOnly, inTransaction, body)
}


// pieces2 (ConditionalAction's other kinds): the scope a settings block shows in.
class SettingsScope

// pieces2 (ResultEmitter, Compose's press interactions): what ends a pending press (Release for round
// zero, Cancel after), and the interaction source's emit; KeyValue2 keeps no interactions, so it drops them.
sealed class RoundResult(val round: Any)
class RoundZeroResult(round: Any) : RoundResult(round)
class LaterRoundResult(round: Any) : RoundResult(round)

suspend fun KeyValue2.emit(interaction: RoundResult) {}

// pieces2 (ResultDispatchCoroutine, Compose's press handling): the press position, storing the
// pending press, ending it through ResultEmitter (release when it was released, else cancel), and
// the wait for the release: the UI stand-in delivers no pointer events, so it waits for ever.
typealias Position = androidx.compose.ui.geometry.Offset

fun MutableState2.set(source: KeyValue2, position: Position) {
    // Writing value replaces any press stored earlier.
    value = position
}

/**
 * Builds a ResultEmitter over the pending press and this source and invokes it at once, so the
 * press is ended as soon as dispatch is called.
 */
suspend fun KeyValue2.dispatch(pending: MutableState2, released: Boolean) =
    ResultEmitter(pending, released, this)()

/**
 * Never returns true or false: it suspends until cancelled and then throws CancellationException.
 */
suspend fun ResultEmitter.awaitReady(): Boolean = kotlinx.coroutines.awaitCancellation()
