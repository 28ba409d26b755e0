/*
 * Lets an observer implement callbacks that take a LifecycleSource. androidx calls the default
 * LifecycleOwner callbacks, which wrap the owner through LifecycleSource.of and forward to the
 * matching overload, so implementers write only the LifecycleSource versions.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/* Stand-in: androidx.lifecycle's DefaultLifecycleObserver whose callbacks take the owner as a LifecycleSource;
   the lifecycle's own callbacks hand to them. */
public interface LifecycleBinding extends DefaultLifecycleObserver {
    void onCreate(LifecycleSource owner);

    void onStart(LifecycleSource owner);

    void onResume(LifecycleSource owner);

    void onPause(LifecycleSource owner);

    void onStop(LifecycleSource owner);

    void onDestroy(LifecycleSource owner);

    @Override
    default void onCreate(LifecycleOwner owner) {
        // Overload resolution picks the LifecycleSource method because of returns that type.
        // Passing owner directly would make onCreate call itself without end; the same holds for
        // each callback below.
        onCreate(LifecycleSource.of(owner));
    }

    @Override
    default void onStart(LifecycleOwner owner) {
        onStart(LifecycleSource.of(owner));
    }

    @Override
    default void onResume(LifecycleOwner owner) {
        onResume(LifecycleSource.of(owner));
    }

    @Override
    default void onPause(LifecycleOwner owner) {
        onPause(LifecycleSource.of(owner));
    }

    @Override
    default void onStop(LifecycleOwner owner) {
        onStop(LifecycleSource.of(owner));
    }

    @Override
    default void onDestroy(LifecycleOwner owner) {
        onDestroy(LifecycleSource.of(owner));
    }
}
