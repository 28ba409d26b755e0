/*
 * Small types that a drag-gesture pointer input handler passes around. They are a handler
 * interface called with a pointer scope and a continuation, a holder for the drag block's scope,
 * state, position and completion, and a wrapper around the pointer scope. Also here are a
 * reference to kotlinx's default dispatcher and the two-argument task that carries these into the
 * gesture loop. The holders only keep what they are built with.
 */
package unnamed;

/*
 * Stand-in: the thinnest classes under the names PointerGestureHandler (a pointerInput block that
 * runs Compose's detectDragGestures) uses. Compose 1.7, which the build uses, has no
 * PointerInputEventHandler; the drag gesture's body (GestureTask kind 6) and its drag block are
 * not in the first commit. Nothing makes a PointerGestureHandler.
 */
interface PointerInputEventHandler {
    /**
     * Follows Kotlin's suspend calling convention: the continuation comes last, and the result may
     * be the suspension marker.
     */
    Object invoke(PointerScope pointerScope, ContinuationRef continuation);
}

/** The continuation of a suspend call (Kotlin's Continuation). */
interface ContinuationRef extends kotlin.coroutines.Continuation {}

/** A position that the drag block reads (its type can't be told from the caller). */
final class PositionState {}

/** The drag block of detectDragGestures: its scope, drag state and position. */
final class DragGestureBlock {
    final CoroutineScopeRef scope;
    final MutableValueState dragState;
    final PositionState coordinates;
    final kotlin.coroutines.Continuation completion;

    DragGestureBlock(CoroutineScopeRef scope, MutableValueState dragState, PositionState coordinates, kotlin.coroutines.Continuation completion) {
        this.scope = scope;
        this.dragState = dragState;
        this.coordinates = coordinates;
        this.completion = completion;
    }
}

/** The pointer scope as detectDragGestures wraps it. */
final class PointerScopeWrapper {
    final PointerScope scope;

    PointerScopeWrapper(PointerScope scope) {
        this.scope = scope;
    }
}

/** A coroutine dispatcher (kotlinx's Dispatchers.Default as DefaultDispatchers.DEFAULT). */
final class DispatcherRef {
    final kotlinx.coroutines.CoroutineDispatcher dispatcher;

    DispatcherRef(kotlinx.coroutines.CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}

final class DefaultDispatchers {
    /**
     * Dispatchers.getDefault() is read once when DefaultDispatchers loads, so every user shares
     * the same dispatcher instance.
     */
    static final DispatcherRef DEFAULT = new DispatcherRef(kotlinx.coroutines.Dispatchers.getDefault());
}

/** The gesture's coroutineScope block (kind 6: detectDragGestures' loop); its body is not in the first commit. */
final class GestureTask implements kotlin.jvm.functions.Function2 {
    final PointerScope pointerScope;
    final DragGestureBlock onDrag;
    final Object onEnd;
    final PointerScopeWrapper wrapper;
    final kotlin.coroutines.Continuation completion;
    final byte kind;

    /**
     * Only stores its arguments; the kind is the one value invoke reads.
     */
    GestureTask(PointerScope pointerScope, DragGestureBlock onDrag, Object onEnd, PointerScopeWrapper wrapper, kotlin.coroutines.Continuation completion, byte kind) {
        this.pointerScope = pointerScope;
        this.onDrag = onDrag;
        this.onEnd = onEnd;
        this.wrapper = wrapper;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        throw new UnsupportedOperationException("GestureTask kind " + kind + ": its body is not in the first commit");
    }
}
