/*
 * of returns the owner itself when it already is a LifecycleSource. Otherwise it returns a lambda
 * whose getLifecycle forwards to the owner.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

/* Stand-in: androidx.lifecycle's LifecycleOwner as a LifecycleBinding's callbacks receive it; of() lets a plain owner pass as it. */
public interface LifecycleSource extends LifecycleOwner {
    static LifecycleSource of(LifecycleOwner owner) {
        // Each call creates a new wrapper, so two wrappers of one plain owner are not the same
        // object.
        return owner instanceof LifecycleSource ? (LifecycleSource) owner : owner::getLifecycle;
    }
}
