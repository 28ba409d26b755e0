/*
 * Adds convenience defaults to LifecycleOwner: lifecycle returns getLifecycle, and register and
 * unregister add or remove an observer on it.
 */
package unnamed;

/* Stand-in: the lifecycle owner (androidx.lifecycle.LifecycleOwner) under the name the first commit's files use. */
public interface LifecycleHost extends androidx.lifecycle.LifecycleOwner {
    // pieces (CommonUtils.ContentWrapper): the lifecycle under the call it reads it by.
    default androidx.lifecycle.Lifecycle lifecycle() {
        return getLifecycle();
    }

    // lifecycle (LifecycleObserverAdapter): adds and removes an observer on this owner's lifecycle
    default void register(androidx.lifecycle.LifecycleObserver observer) {
        // Each call reads getLifecycle afresh, so the observer goes to whatever lifecycle the
        // owner reports at that moment.
        getLifecycle().addObserver(observer);
    }

    default void unregister(androidx.lifecycle.LifecycleObserver observer) {
        getLifecycle().removeObserver(observer);
    }
}
