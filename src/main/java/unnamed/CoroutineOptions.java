/*
 * Publishes kotlinx's shared Default dispatcher as one constant context; the private constructor
 * leaves the class as a holder only.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/** kotlinx's default dispatcher under the name ActionRunner launches its background jobs on. */
public final class CoroutineOptions {
    public static final CoroutineContext DEFAULT = kotlinx.coroutines.Dispatchers.getDefault();

    private CoroutineOptions() {
    }
}
