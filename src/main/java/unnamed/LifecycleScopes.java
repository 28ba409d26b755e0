/*
 * Returns androidx's lifecycleScope for the owner, a coroutine scope bound to its lifecycle and
 * cancelled when that lifecycle is destroyed.
 */
package unnamed;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

/** An activity's or other lifecycle owner's coroutine scope, from androidx.lifecycle. */
public final class LifecycleScopes {
    public static LifecycleCoroutineScope lifecycleScope(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
