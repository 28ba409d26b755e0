/*
 * Gives the runner's bodies small Kotlin entry points over coroutines, Compose's frame clock,
 * WorkManager and text selection. Helpers are top-level functions or @JvmStatic and @JvmField
 * members, so Java callers see plain static methods and fields. Suspend-style calls take an
 * explicit ContinuationHandle and return Any?, the shape of Kotlin's compiled suspend functions.
 * Data-only classes carry a kind byte that their caller reads. TextSelectionManager describes the
 * value, clipboard and toolbar that the selection code works with.
 */
@file:Suppress("unused")

package unnamed

import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.monotonicFrameClock
import androidx.work.impl.workers.ConstraintTrackingWorker
import kotlinx.coroutines.isActive
import kotlin.coroutines.CoroutineContext

// Stand-ins: the names WorkerRunner's sixteen bodies call (text selection, clipboard, animations,
// frame clock, WorkManager, flows), each as thin as its caller allows. Only variants 5 and 6 (the
// guide's clock and the seek message) run today; the bodies that aren't in the first commit throw.

private fun missing(): Nothing = throw UnsupportedOperationException("not in the first commit")

/**
 * These aliases add no new types, so a TimeMark can be used wherever ClockState is expected.
 */
typealias ClockState = TimeMark
/**
 * Ref.IntRef is the mutable box Kotlin uses for a captured var Int, which lets several lambdas
 * share one counter.
 */
typealias IntHolder = kotlin.jvm.internal.Ref.IntRef
typealias JobHandle = kotlinx.coroutines.Job
typealias JobScope = kotlinx.coroutines.CoroutineScope
typealias CollectableFlow = kotlinx.coroutines.flow.Flow<Any?>

object Delays {
    // Forwards to CoroutineUtils.delay with the caller's continuation and passes its return value
    // back unchanged.
    @JvmStatic fun sleep(millis: Long, continuation: ContinuationHandle): Any? = CoroutineUtils.delay(millis, continuation)
}

object TimeFormatting {
    /** Read by variants 5 and 6, never used. */
    @JvmField val FORMAT: Any? = null
}

// Variant 6: the state it clears is a MutableState2.
fun MutableValue.getValue(): Any? = (this as MutableState2).getValue()
/**
 * Like getValue above, this casts the receiver to MutableState2, so a MutableValue of any other
 * class throws ClassCastException.
 */
fun MutableValue.setValue(value: Any?) = (this as MutableState2).setValue(value)

object CoroutineSupport {
    // Uses kotlinx's isActive extension, which treats a context that has no Job as active.
    @JvmStatic fun isActive(context: CoroutineContext): Boolean = context.isActive
    @JvmStatic fun awaitJob(job: JobHandle, cause: Any?, continuation: ContinuationHandle): Any? = missing()
    // DebouncedSyncJob: kotlinx's marker of a select clause without a parameter.
    @JvmField val PARAM_CLAUSE_0 = Symbol("PARAM_CLAUSE_0")
}

fun JobScope.scopeContext(): CoroutineContext = coroutineContext

object FrameClocks {
    /**
     * monotonicFrameClock throws IllegalStateException when the context has no frame clock, so
     * callers must run in a context that carries one.
     */
    @OptIn(androidx.compose.runtime.ExperimentalComposeApi::class)
    @JvmStatic fun clockOf(context: CoroutineContext): MonotonicFrameClock = context.monotonicFrameClock
    // animation (ProgressPollLoop): the same under its name.
    @JvmStatic fun frameClockOf(context: CoroutineContext): MonotonicFrameClock = clockOf(context)
}

fun MonotonicFrameClock.awaitFrame(frame: FrameAction, continuation: ContinuationHandle): Any? = missing()

class FrameAction(@JvmField val kind: Byte)

fun ConstraintTrackingWorker.e(continuation: ContinuationHandle): Any? = missing()
fun CollectableFlow.collect(collector: Any?, continuation: ContinuationHandle): Any? = missing()
fun AppGraph.sessionFlow(): Any? = missing()

/**
 * Each task interface has one method that takes the continuation and returns Any?, so Java code
 * can implement it without a suspend modifier.
 */
interface PendingTask { fun run(continuation: ContinuationHandle): Any? }
interface SuspendRunner { fun run(continuation: ContinuationHandle): Any? }
interface SyncTask { fun perform(continuation: ContinuationHandle): Any? }
interface SuspendingTask { fun execute(continuation: ContinuationHandle): Any? }
interface LoaderTask : SuspendingTask
interface ScopedWorker
interface ChannelOwner { val channel: Any? }
interface ComponentHolder { val component: Any? }
interface AnimationHost {
    val progress: Any?
    // animation (ProgressPollLoop mode 0): the Animatable it animates.
    val animator: Any?
}
interface AnimatedFloat
interface PlatformClipboard { fun setEntry(entry: Any?) }
class MaskedTransformation

interface GestureHost {
    val dragSource: Source
    interface Source { val controller: Any? }
}

interface RefreshHost {
    val delegate: Delegate
    interface Delegate { fun start(continuation: ContinuationHandle): Any? }
}

/**
 * The three IntHolder boxes are shared by reference, so a count changed while the action runs is
 * seen by every other holder of the same box.
 */
class CounterAction(@JvmField val first: IntHolder, @JvmField val second: IntHolder, @JvmField val third: IntHolder, @JvmField val host: GestureHost, @JvmField val kind: Byte)
class AnimationListener(@JvmField val kind: Byte)
class FlowWrapper(@JvmField val source: Any?, @JvmField val kind: Byte) {
    fun collect(collector: Any?, continuation: ContinuationHandle): Any? = missing()
}
class ChannelDrainLambda(@JvmField val kind: Byte, @JvmField val continuation: ContinuationHandle?, @JvmField val channel: Any?)
class WorkerScopeLambda(@JvmField val kind: Byte, @JvmField val continuation: ContinuationHandle?, @JvmField val worker: ScopedWorker)

class DiscardingCollector private constructor() {
    companion object { @JvmField val INSTANCE = DiscardingCollector() }
}
class IgnoringCollector private constructor() {
    companion object { @JvmField val INSTANCE = IgnoringCollector() }
}

object ComponentAccess { @JvmStatic fun fromApplication(app: Any?): Any? = missing() }
object MotionController { @JvmStatic fun perform(controller: Any?, action: CounterAction, continuation: ContinuationHandle): Any? = missing() }
object Springs { @JvmStatic fun spring(damping: Float, stiffness: Float, threshold: Float, kind: Int): Any? = missing() }
object Animations {
    @JvmStatic fun animateTo(value: AnimatedFloat, target: Float, spec: Any?, listener: AnimationListener, continuation: ContinuationHandle): Any? = missing()
}
object SharedHelpers {
    @JvmStatic fun runScoped(block: Any?, continuation: ContinuationHandle): Any? = missing()
    @JvmStatic fun toClipEntry(text: StyledText): Any? = missing()
}

// Variant 14 (cut): Compose's text field selection manager, its value (text and a packed range).
enum class HandleState { None }
val StyledText.plainText: String get() = text
class StyledTextBuilder(@JvmField val first: StyledText) {
    fun append(text: StyledText): Unit = missing()
    fun build(): StyledText = missing()
}
object RangeMath {
    @JvmStatic fun isCollapsed(range: Long): Boolean = missing()
    @JvmStatic fun start(range: Long): Int = missing()
}
object RangeFactory { @JvmStatic fun range(start: Int, end: Int): Long = missing() }
object SelectionText {
    @JvmStatic fun selected(value: TextSelectionManager.Value): StyledText = missing()
    @JvmStatic fun beforeSelection(value: TextSelectionManager.Value, length: Int): StyledText = missing()
    @JvmStatic fun afterSelection(value: TextSelectionManager.Value, length: Int): StyledText = missing()
}
/**
 * Selection code reads the current Value, which pairs styled text with a selection packed into one
 * Long. It also checks editability, sets the handle state and flips the toolbar's mutable visible
 * flag.
 */
interface TextSelectionManager {
    val transformation: Any?
    val clipboard: Any?
    val valueListener: Listener
    val toolbarState: Toolbar
    fun currentValue(): Value
    fun isEditable(): Boolean
    fun setHandleState(state: HandleState)
    /**
     * Both fields are final, so a change of text or selection means building a new Value, as
     * createValue does.
     */
    class Value(@JvmField val text: StyledText, @JvmField val selection: Long)
    interface Listener { fun onChange(value: Value) }
    class Toolbar { @JvmField var visible = false }
    companion object { fun createValue(text: StyledText, selection: Long) = Value(text, selection) }
}
