/*
 * Lets a plain continuation be used where a Completion is expected. of returns null or an existing
 * Completion as it is, and otherwise returns a wrapper that forwards context and results.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** Kotlin's Continuation under the name some compiled suspend lambdas give their completion; of() lets a plain one pass as it. */
public interface Completion extends Continuation<Object> {
    static Completion of(Continuation<Object> continuation) {
        if (continuation == null || continuation instanceof Completion) {
            return (Completion) continuation;
        }
        // The wrapper keeps no state of its own, so resuming it is exactly the same as resuming
        // the wrapped continuation.
        return new Completion() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                continuation.resumeWith(result);
            }
        };
    }

    // lifecycle (LifecycleObserverAdapter): completes with the given value
    default void complete(Object value) {
        resumeWith(value);
    }
}
