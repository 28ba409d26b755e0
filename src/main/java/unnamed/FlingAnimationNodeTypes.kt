/*
 * Gives the animation's node, state, spec and MutatePriority short aliases, and exposes kotlinx's
 * job lookup as a static call for Java.
 */
package unnamed

import kotlinx.coroutines.job

// Stand-in: the names GuardedJobRunner (the animation FlingAnimationNode launches) reads them by:
// the node, its animation state and spec, Compose's MutatePriority and kotlinx's job of a context.
typealias GuardedState = FlingAnimationNode
typealias JobTarget = q64
typealias JobSpec = ScrollSpec
typealias MutatePriority = androidx.compose.foundation.MutatePriority

object JobUtils {
    /**
     * context.job throws IllegalStateException when the context holds no Job element.
     */
    @JvmStatic fun getJob(context: kotlin.coroutines.CoroutineContext) = context.job
}
