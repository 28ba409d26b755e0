package unnamed

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.coroutineScope

class ReloadTask(
    private val store: Store,
    private val source: PointerInputScope,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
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

    // the form AppStartupCoroutine case 2 launches it in, as a job of its scope. Kind 1
    // runs handleGestures, kind 2 handleDrag (the two bodies besides handlePointer, whose
    // trackPointer starts the jobs).
    private var kind: Byte = 0

    constructor(source: GestureScope, store: Store, completion: Any?, kind: Byte) : this(store, source) {
        this.kind = kind
    }

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        if (kind.toInt() == 1) handleGestures() else handleDrag()
    }
}
