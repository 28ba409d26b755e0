/*
 * Interfaces that a read-only shared-flow view works against: a source exposing its replay
 * snapshot and collect, the backing shared flow, a fusible flow and the sharing job.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;

/*
 * Stand-in: kotlinx's shared-flow names that FlowCollectorAdapter (kotlinx's ReadonlySharedFlow, a
 * read-only view of a shared flow; nothing calls it) is written against. fuseSharedFlow
 * (Equality.fuseFlow) is kotlinx-internal and throws saying so.
 */

/** kotlinx's SharedFlow as the view exposes it: its replay cache and its collect. */
interface StateSource {
    List getSnapshot();

    /**
     * The continuation comes last, so the call returns either a result or the suspension marker,
     * which the caller must pass up.
     */
    Object collect(ValueCollector collector, Continuation completion);
}

/** The shared flow behind the view. */
interface SharedSource {
    List getSnapshot();

    Object collect(Object collector, Continuation completion);
}

/** kotlinx's FusibleFlow: a flow fused with a context and a buffer. */
interface FusibleSource {
    /**
     * capacity and onBufferOverflow describe the buffer the fused flow should get, as in kotlinx's
     * FusibleFlow.
     */
    FlowSource fuse(CoroutineContextBase context, int capacity, OverflowPolicy onBufferOverflow);
}

/** The sharing job (kotlinx's Job). */
interface JobHandleBase extends kotlinx.coroutines.Job {
}
