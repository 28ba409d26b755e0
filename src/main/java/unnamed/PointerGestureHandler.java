/*
 * Starts a drag gesture for a pointer input scope. invoke builds a drag block over the shared
 * scope, drag state and coordinates, plus an end callback over the scroll state, and runs them as
 * one gesture task through CoreHelpers.runInScope. The four fields are captured once and reused by
 * every invoke.
 */
package unnamed;


/* Pointer gesture handler */
public final class PointerGestureHandler implements PointerInputEventHandler {
    public final CoroutineScopeRef scope;
    public final MutableValueState dragState;
    public final PositionState coordinates;
    public final MutableValueState scrollState;

    public PointerGestureHandler(CoroutineScopeRef scope, MutableValueState dragState, PositionState coordinates, MutableValueState scrollState) {
        this.scope = scope;
        this.dragState = dragState;
        this.coordinates = coordinates;
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke(PointerScope pointerScope, ContinuationRef continuation) {
        PositionState coordinates = this.coordinates;
        CoroutineScopeRef scope = this.scope;
        MutableValueState dragState = this.dragState;
        DragGestureBlock dragBlock = new DragGestureBlock(scope, dragState, coordinates, null);
        MutableValueState scrollState = this.scrollState;
        StateLambda onEnd = new StateLambda(scrollState, (byte) 3);
        DispatcherRef dispatcher = DefaultDispatchers.DEFAULT;
        PointerScopeWrapper wrapper = new PointerScopeWrapper(pointerScope);
        Object outcome = CoreHelpers.runInScope(new GestureTask(pointerScope, dragBlock, onEnd, wrapper, null, (byte) 6), continuation);
        UnitResult unit = UnitResult.INSTANCE;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A completed outcome collapses to Unit, so callers see only Unit or the suspension
        // marker.
        if (outcome != suspended) {
            outcome = unit;
        }
        if (outcome == suspended) {
            return outcome;
        }
        return unit;
    }
}
