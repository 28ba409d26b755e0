package unnamed

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.coroutineScope

class ReloadTask(
    private val store: Store,
    private val source: PointerInputScope,
) {
    suspend fun handlePointer() {
        // The scope returns only after every job started by trackPointer has finished.
        coroutineScope {
            store.trackPointer(source, this)
        }
    }

    suspend fun handleGestures() {
        source.launchAppScope {
            store.handleGesture(this)
        }
    }

    suspend fun handleDrag() {
        // Start, end and cancel are forwarded separately, so the store can tell a finished drag
        // from an aborted one.
        source.detectDragGestures(
            onDragStart = { store.startDrag(it) },
            onDragEnd = { store.endDrag() },
            onDragCancel = { store.cancelDrag() },
            onDrag = { change, dragAmount -> store.drag(change, dragAmount) },
        )
    }
}
