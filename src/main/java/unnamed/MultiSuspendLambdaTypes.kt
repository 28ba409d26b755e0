// Stand-in: the thinnest names MultiSuspendLambda's kinds use. Kind 0 is Compose's text-input session
// (ChunkBlock/ChunkHandler/LoopTask under those kinds' names), kind 1 a text field's state collection,
// kind 2 bringing the cursor into view, kind 3 the profile save, kind 4 a session runner, kind 5
// Compose's recomposer loop, kind 6 a stream collection, kind 7 a scroll drag with its velocity. Only
// kind 3 runs (PlayerViewModel.saveProfile); what the first commit has no body for throws saying so.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Its return type Nothing lets every body below call it in place of any value. Reaching it throws
 * UnsupportedOperationException, with the given name in the message.
 */
private fun missing(what: String): Nothing = throw UnsupportedOperationException("$what is not in the first commit")

/** Kotlin's check of a resumed result. */
fun Any?.throwOnFailure() = ResultKt.throwOnFailure(this)

/** Kotlin's KotlinNothingValueException (internal in the standard library): a Nothing-returning call returned. */
class NothingValueException : RuntimeException()

/** Kinds 0 and 6 hand their content slot or stream target in this place. */
typealias CallbackTarget = Any
/**
 * Creating a receiver works; only dispatch throws.
 */
class ScrollReceiver { fun dispatch(source: Int, offset: Long): Long = missing("ScrollReceiver.dispatch") }

/* Kind 0. */
val ChunkBlock.containerView: Source get() = missing("ChunkBlock.containerView")
/**
 * This throws as soon as it is called, before the continuation is touched, so nothing suspends.
 */
fun ChunkBlock.run(task: LoopTask, continuation: Continuation<Any?>): Any? = missing("ChunkBlock.run")
class ObservedHandler(val node: TextInputModifierNode?)
/**
 * Although it is named like a constructor, this factory throws instead of returning a task.
 */
fun LoopTask(view: Any?, handler: ObservedHandler, gate: ByteTypedHolder): LoopTask = missing("LoopTask(view, handler, gate)")
/**
 * It throws on the call itself, so no block is ever handed back to launch.
 */
fun RefreshCoroutine(handler: ChunkHandler, gate: ByteTypedHolder, completion: Continuation<Any?>?, kind: Int): suspend CoroutineScope.() -> Unit =
    missing("RefreshCoroutine")
/**
 * Offering any task to a slot throws.
 */
fun ContentSlot.accept(task: LoopTask): Unit = missing("ContentSlot.accept")

/* Kind 1. */
class TextInputHost
class GeoBoundsHolder
/**
 * This throws as soon as it is called, whatever state or kind it gets.
 */
fun ResultDispatchCoroutine(state: MutableState2?, kind: Int): Any? = missing("ResultDispatchCoroutine(state, kind)")
class FlowProducer(val source: Any?, val completion: Continuation<Any?>?)
class FlowAdapter(val producer: FlowProducer, val kind: Int) {
    // Only collecting throws; building the adapter around a producer succeeds.
    fun collect(collector: Any?, continuation: Continuation<Any?>): Any? = missing("FlowAdapter.collect")
}
/**
 * This throws on call with whatever editor, host, bounds and tracker it was given. Releasing an
 * editor state below throws as well.
 */
internal fun StateCollector(editor: EditorState, host: TextInputHost?, bounds: GeoBoundsHolder?, tracker: Any?, kind: Int): Any? =
    missing("StateCollector(editor, host, bounds, tracker, kind)")
object EditorStates { internal fun release(state: EditorState): Unit = missing("EditorStates.release") }

/* Kind 2. */
class RevealRequester { fun reveal(rect: BoundsRect, continuation: Continuation<Any?>): Any? = missing("RevealRequester.reveal") }
class FieldValue(@JvmField val selection: Long)
/**
 * Mapping any offset throws.
 */
class OffsetMapper { fun toTransformed(offset: Int): Int = missing("OffsetMapper.toTransformed") }
/**
 * All three fields are untyped and may be null.
 */
class EditorTextParams(@JvmField val style: Any?, @JvmField val density: Any?, @JvmField val fontResolver: Any?)
/**
 * Reading this property throws; declaring it does not.
 */
internal val EditorState.textParams: EditorTextParams get() = missing("EditorState.textParams")
/**
 * The nesting of holder, layout, input and text lets cursor code reach the field's characters as
 * layout.input.text.chars.
 */
class LayoutHolder(@JvmField val layout: Layout) {
    class Layout(@JvmField val input: Input) { fun cursorRect(offset: Int): BoundsRect = missing("LayoutHolder.Layout.cursorRect") }
    class Input(@JvmField val text: Text)
    class Text(@JvmField val chars: String)
}
class DensitySpec
class FontSpec
/**
 * Computing the default size throws for any style, density and font arguments, null ones included.
 */
object DefaultTextSize { fun compute(style: StyleSpec?, density: DensitySpec?, fonts: FontSpec?): Long = missing("DefaultTextSize.compute") }

/* Kind 3: the profile save, by the view model (the profile manager) on a profile; the row is written
 * by ChannelDao.insert (SaveProfileTask's body is not in the first commit). */
val PlayerViewModel.messages get() = statusMessage
/**
 * Reads the profile's admin flag under the name the save code uses.
 */
val Profile.isAdmin: Boolean get() = admin
/**
 * Writes the new value whatever expected holds: nothing is compared and nothing is returned.
 */
fun <T> kotlinx.coroutines.flow.MutableStateFlow<T>.update(expected: Any?, new: T) { value = new }
/** Kotlin's copy with its default mask: a set bit keeps the profile's field (id 1, name 2, avatar 4, hash 8, salt 16, admin 32). */
fun PlayerViewModel.Companion.copyOf(profile: Profile, id: Long, name: String?, avatar: String?, hash: String?, salt: String?,
    admin: Boolean?, defaults: Int): Profile = Profile(if (defaults and 1 != 0) profile.id else id,
    if (defaults and 2 != 0) profile.name else name!!, if (defaults and 4 != 0) profile.avatar else avatar!!,
    if (defaults and 8 != 0) profile.pinHash else hash!!, if (defaults and 16 != 0) profile.salt else salt!!,
    if (defaults and 32 != 0) profile.admin else admin == true, profile.theme)
val ChannelDao.db get() = database
class SaveProfileTask(val repository: ChannelDao, val profile: Profile, val kind: Int)
object DbCalls {
    /**
     * db, readOnly and inTransaction are not read. The insert starts on the caller's continuation
     * without interception, and this returns either its result at once or COROUTINE_SUSPENDED if
     * it suspends.
     */
    fun perform(continuation: Continuation<Any?>, db: Any?, readOnly: Boolean, inTransaction: Boolean, task: SaveProfileTask): Any? =
        (suspend { task.repository.insert(task.profile) }).startCoroutineUninterceptedOrReturn(continuation)
}

/* Kind 4. */
class SessionHost
/**
 * options is Compose's MutableState, which Java reads as a plain field.
 */
class SessionConfig(@JvmField val options: MutableState<Any?>)
class SessionCallbacks
class SessionListener
/**
 * END is one shared instance, so callers can compare markers by identity.
 */
class ChainMarker { companion object { @JvmField val END = ChainMarker() } }
/**
 * The constructor takes all its settings and keeps none of them; only execute acts, and it throws.
 */
class SessionRunner(host: SessionHost?, options: Any?, flags: Int, owner: SessionHost?, callbacks: SessionCallbacks?, marker: ChainMarker?,
    listening: Boolean) {
    fun execute(continuation: Continuation<Any?>): Any? = missing("SessionRunner.execute")
}

/* Kind 5: the recomposer's loop. */
class RunnerBody
class RunnerContext
class RecomposeRunner {
    /**
     * info and stateLock are fresh plain objects for each runner, which can serve as an identity
     * key and as a monitor.
     */
    @JvmField val info = Any()
    @JvmField val stateLock = Any()
    /**
     * No job is set at construction; the field stays null until code assigns one.
     */
    @JvmField var runnerJob: Job? = null
    /**
     * Registering a job, listing compositions and asking for pending work all throw.
     */
    fun registerRunnerJob(job: Job): Unit = missing("RecomposeRunner.registerRunnerJob")
    fun knownCompositions(): List<Any?> = missing("RecomposeRunner.knownCompositions")
    fun pendingWork(): Any? = missing("RecomposeRunner.pendingWork")
    /**
     * Starts as a LinkedSet whose first is null, so isEmpty is true. Being on the companion, the
     * flow is shared by every runner.
     */
    companion object { @JvmField val runningInfos = kotlinx.coroutines.flow.MutableStateFlow<Any?>(LinkedSet(null, null, LinkedSet.Links())) }
}
class ApplyObserver(val runner: RecomposeRunner, val kind: Int)
class ObserverRegistration { fun dispose(): Unit = missing("ObserverRegistration.dispose") }
object SnapshotObservers { fun register(observer: ApplyObserver): ObserverRegistration = missing("SnapshotObservers.register") }
class LinkPair(@JvmField val previous: Any?, @JvmField val next: Any?)
class LinkedSet(@JvmField val first: Any?, @JvmField val last: Any?, @JvmField val links: Links) {
    /**
     * Emptiness depends only on first; last and links are not consulted.
     */
    fun isEmpty(): Boolean = first == null
    class Links {
        /**
         * Every Links operation throws, lookups and additions alike.
         */
        fun containsKey(key: Any?): Boolean = missing("LinkedSet.Links.containsKey")
        operator fun get(key: Any?): Any? = missing("LinkedSet.Links.get")
        fun withEntry(key: Any?, pair: LinkPair): Links = missing("LinkedSet.Links.withEntry")
    }
}
class ScopeEntry(@JvmField val owner: Owner?) {
    interface Owner { fun invalidate(scope: ScopeEntry, instance: Any?): Any? }
}
/**
 * Reading the slots of a composition throws.
 */
val CompositionRef.slots: CompositionSlots get() = missing("CompositionRef.slots")
class CompositionSlots(@JvmField val items: List<Any?>)
/**
 * It takes its arguments and keeps none of them, so a block only exists to be passed along.
 */
class RunnerScopeBlock(body: RunnerBody?, context: RunnerContext?, completion: Continuation<Any?>?, kind: Int)
object Scopes {
    // Entering any block throws before the continuation is used.
    fun enter(block: Any?, continuation: Continuation<Any?>): Any? = missing("Scopes.enter")
}
/**
 * Removing any info from the registry throws.
 */
object RunningRegistry { fun remove(info: Any?): Unit = missing("RunningRegistry.remove") }

/* Kind 6. */
class EventStream
class StreamTarget
class StreamState
class StreamOptions
/**
 * It keeps none of its arguments; only the collector call acts, and that call throws.
 */
class CollectBlock(scope: CoroutineScope?, target: StreamTarget?, state: StreamState?, options: StreamOptions?, completion: Continuation<Any?>?)
object StreamCollectors {
    fun collect(stream: EventStream?, block: CollectBlock, continuation: Continuation<Any?>): Any? = missing("StreamCollectors.collect")
}

/* Kind 7: a scroll drag. */
class MotionSample(@JvmField val delta: Long, @JvmField val timestamp: Long, @JvmField val isFinal: Boolean) {
    /**
     * Merging two samples throws, while the three fields stay directly readable from Java.
     */
    fun combine(other: MotionSample): MotionSample = missing("MotionSample.combine")
}
class NextEventBlock(kind: Int, completion: Continuation<Any?>?, events: Any?)
class AxisTracker { fun addSample(value: Float, time: Long): Unit = missing("AxisTracker.addSample") }
class DragVelocity(@JvmField val horizontal: Any?, @JvmField val vertical: Any?)
/**
 * Reading the events or the velocity of a state throws, and so does adding a sample to an axis
 * tracker.
 */
val MutableState3.events: Any? get() = missing("MutableState3.events")
val MutableState3.velocity: DragVelocity get() = missing("MutableState3.velocity")

/* Kind 7's view state (ViewState, TaggedAction's name) as the drag projects and consumes its deltas. */
internal val MutableState3.viewState: ViewState get() = missing("MutableState3.viewState")
/**
 * Each projection step on the view state throws when called: flip, project, orient, toOffset and
 * consume alike.
 */
internal fun ViewState.flip(value: Float): Float = missing("ViewState.flip")
internal fun ViewState.project(offset: Long): Float = missing("ViewState.project")
internal fun ViewState.orient(value: Float): Float = missing("ViewState.orient")
internal fun ViewState.toOffset(value: Float): Long = missing("ViewState.toOffset")
internal fun ViewState.consume(value: Float): Unit = missing("ViewState.consume")
