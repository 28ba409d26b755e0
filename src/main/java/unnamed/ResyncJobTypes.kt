/*
 * Gives tap-gesture loops their helpers on Compose's pointer types. ContextChecks, PointerIds and
 * ChangeChecks forward to Compose's own checks, and DownDetection and UpDetection loop over
 * awaitEvent. awaitEvent and node always throw UnsupportedOperationException, so both loops throw
 * at their first wait. touchPadding is always Size.Zero, and ResultHolder is a mutable slot for
 * any value.
 */
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.isOutOfBounds
import androidx.compose.ui.unit.IntSize
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.isActive

/*
 * Stand-in: what ResyncJob (Compose's tap-gesture loops: restart the gesture while the context is
 * active, track a press until its pointer is up, wait for up or cancel) takes, under its names, on
 * Compose's pointer types. The UI stand-in's PointerScope delivers no pointer events (the stand-in
 * hands clicks and keys to the nodes itself), so awaiting one says so; nothing in the build runs
 * ResyncJob.
 */
typealias CallContext = CoroutineContext
typealias PointerPass = PointerEventPass
typealias PointerChange = PointerInputChange

object ContextChecks {
    @JvmStatic fun isActive(context: CoroutineContext): Boolean = context.isActive
}

object PointerIds {
    /**
     * PointerId is a value class, so == compares the ids' values.
     */
    @JvmStatic fun same(a: PointerId, b: PointerId): Boolean = a == b
}

object ChangeChecks {
    @JvmStatic fun isUp(change: PointerInputChange): Boolean = change.changedToUp()

    /**
     * With touchPadding at Size.Zero, a change counts as out of bounds once its position leaves
     * the node's width by height.
     */
    @JvmStatic fun isOutOfBounds(change: PointerInputChange, size: IntSize, touchPadding: Size): Boolean =
        change.isOutOfBounds(size, touchPadding)
}

/** A pointer event as the loops read it: its changes and its type (Compose's PointerEventType; 2 is a release). */
class PointerEventData(@JvmField val changes: List<PointerInputChange>, @JvmField val type: Int)

/** The node a pointer scope belongs to: its size. */
class GestureNode(val boundsSize: IntSize)

suspend fun PointerScope.awaitEvent(pass: PointerEventPass): PointerEventData =
    throw UnsupportedOperationException("The UI stand-in's pointer scope delivers no pointer events")

val PointerScope.node: GestureNode
    get() = throw UnsupportedOperationException("The UI stand-in's pointer scope has no node")

val PointerScope.touchPadding: Size
    get() = Size.Zero

object DownDetection {
    /** Compose's awaitFirstDown: the first event whose changes all went down unconsumed. */
    suspend fun awaitFirstDown(scope: PointerScope): PointerInputChange {
        while (true) {
            val event = scope.awaitEvent(PointerEventPass.Main)
            // Returns the first change of an event in which every change newly went down; any
            // other event is skipped.
            if (event.changes.all { it.changedToDown() }) return event.changes[0]
        }
    }
}

object UpDetection {
    /** Compose's awaitAllPointersUp: events until no pointer is pressed. */
    suspend fun awaitAllUp(scope: PointerScope, pass: PointerEventPass) {
        // The empty body only drains events until one arrives with no pressed change.
        while (scope.awaitEvent(pass).changes.any { it.pressed }) Unit
    }
}

interface PressHandler {
    fun press()
    fun release()
}

class ResultHolder {
    @JvmField var value: Any? = null
}

class UpResult(@JvmField val change: PointerInputChange)

object ReleaseResult

object CancelledResult
