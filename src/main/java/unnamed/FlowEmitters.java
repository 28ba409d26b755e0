/*
 * Exposes kotlinx's emitAll to Java with the continuation as the last argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/** kotlinx's emitAll as the compiled frames call it (continuation last). */
public final class FlowEmitters {
    /**
     * When emitAll suspends, this returns the suspension marker, which the caller must return from
     * its own frame.
     */
    public static Object emitAll(FlowCollector collector, Flow flow, Continuation continuation) {
        return FlowKt.emitAll(collector, flow, continuation);
    }
}
