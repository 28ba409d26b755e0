/*
 * Lets pointer-input code reach the continuation that awaits an event. The default await never
 * returns normally: awaitCancellation suspends until the coroutine is cancelled and then throws
 * CancellationException, whatever pass is given.
 */
package unnamed

import kotlin.coroutines.Continuation

/**
 * Stands in for the UI toolkit (smallest form): Compose's pointer event handler coroutine, the
 * scope a pointerInput block awaits its events in; [callback] is the continuation awaiting one.
 */
interface ChannelHolder {
    val callback: Continuation<Any?>?

    // pieces (StateCollector): awaiting the next pointer event of a pass; the UI stand-in delivers
    // none, so it waits for ever.
    suspend fun await(pass: StartupStage): Any? = kotlinx.coroutines.awaitCancellation()
}
