package unnamed;

import kotlin.coroutines.Continuation;

/* Stand-in: Kotlin's Continuation under the name LifecycleObserverAdapter's suspending call gives it. */
public interface Awaitable extends Continuation<Object> {
}
