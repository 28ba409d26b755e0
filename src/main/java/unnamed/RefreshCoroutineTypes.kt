/*
 * Gives a tap-and-press detection the types it is written against. PressChange carries a packed
 * position and a consumed flag. Three suspend function classes drive a DensityGate: wait until it
 * is ready, handle the press, then complete or cancel it. launchAwaitingReset orders each block
 * after a reset job by joining it first. PointerGestures.handleDown and DensityUpdate throw
 * UnsupportedOperationException on every call.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/*
 * Stand-in: the names RefreshCoroutine (foundation's tap-and-press detection and a press handler
 * on the pointer scope; nothing calls it) is written against, each as thin as its caller allows.
 * The UI stand-in's pointer scope delivers no pointer events, so the waits for a down or an up throw.
 */

private fun notInFirstCommit(): Nothing = throw UnsupportedOperationException("not in the first commit")

/** A pointer change as the detection reads it: its position (a packed Offset) and consume(). */
class PressChange(@JvmField val position: Long) {
    // Set only by consume() and never cleared.
    @JvmField var consumed = false
    fun consume() { consumed = true }
}

/** refreshWithOptions' handlers, handed on to PointerGestures.handleDown. */
interface RefreshSource
interface RefreshTarget
interface RefreshHandler
interface RefreshCallback
interface RefreshOptions

/** The tap handler: the up position as a Result. */
fun interface ResultCallback { fun dispatch(result: Result) }

object PointerGestures {
    /** The press after the first down; its body is not in the first commit. */
    suspend fun handleDown(scope: ChannelHolder, down: PressChange, source: RefreshSource, target: RefreshTarget,
                           handler: RefreshHandler, callback: RefreshCallback, options: RefreshOptions): Unit = notInFirstCommit()
}

/** PressGestureScope's reset(): waits for the gate and clears its flags. */
class DensityWaiter(@JvmField val gate: DensityGate, completion: Any?, @JvmField val kind: Int) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until the gate is ready; the completion argument is not kept.
     */
    override suspend fun invoke(scope: CoroutineScope) = gate.awaitReady()
}

/** The press handler called with the down's position; its body is not in the first commit. */
class DensityUpdate(@JvmField val onPress: ResultDispatchCoroutine, @JvmField val gate: DensityGate, @JvmField val down: PressChange,
                    completion: Any?, @JvmField val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = notInFirstCommit()
}

/** PressGestureScope's release (kind 1) or cancel (kind 0). */
class DensityFinish(@JvmField val gate: DensityGate, completion: Any?, @JvmField val kind: Int) : suspend (CoroutineScope) -> Unit {
    /**
     * Kind 1 completes the gate, and every other kind cancels it, not only kind 0.
     */
    override suspend fun invoke(scope: CoroutineScope) = if (kind == 1) gate.complete() else gate.cancel()
}

/** foundation's launchAwaitingReset: the block runs once the reset job is done. */
fun launchAwaitingReset(scope: CoroutineScope, resetJob: Job, block: suspend (CoroutineScope) -> Unit): Job =
    scope.launch(start = CoroutineStart.UNDISPATCHED) {
        resetJob.join()
        block(this)
    }
