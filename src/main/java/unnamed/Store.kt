/*
 * Sets the contract that pointer-input code drives. trackPointer runs inside a pointer-input
 * scope. handleGesture reads one gesture's events. startDrag, then drag, then endDrag or
 * cancelDrag report a drag from start to end. launchAppScope runs its block again for each new
 * gesture, once all pointers have lifted.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

/**
 * Stand-in: the pointer and drag handling that ReloadTask (and AppStartupCoroutine case 2) hand a
 * pointer-input scope's events to, with only the members they call. Nothing in the build
 * implements it: the UI stand-in delivers no pointer events to such scopes.
 */
interface Store {
    /**
     * Declared suspend, so only a coroutine or another suspend function can call it.
     */
    suspend fun trackPointer(scope: PointerInputScope, coroutineScope: CoroutineScope)
    fun handleGesture(scope: AwaitPointerEventScope)
    fun startDrag(offset: Offset)
    fun endDrag()
    /**
     * The other way a drag can end besides endDrag. An implementer must expect exactly one of the
     * two after startDrag.
     */
    fun cancelDrag()
    fun drag(change: PointerInputChange, dragAmount: Offset)
}

/** Compose's awaitEachGesture under the name ReloadTask calls it by. */
suspend fun PointerInputScope.launchAppScope(block: suspend AwaitPointerEventScope.() -> Unit) = awaitEachGesture(block)

/** Stand-in: the pointer-input scope that AppStartupCoroutine case 2 hands to its ReloadTask jobs. */
interface GestureScope : PointerInputScope
