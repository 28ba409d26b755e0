/*
 * Exposes kotlinx's first terminal operator as a static Java call.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/** kotlinx's terminal flow operators under the name the compiled frames (ReceiverEnabler) call them by. */
public final class FlowTerminal {
    private FlowTerminal() {
    }

    /**
     * Suspends until the flow emits, returns that first value and stops the collection. An empty
     * flow ends with NoSuchElementException.
     */
    public static Object first(Flow flow, Continuation continuation) {
        return FlowKt.first(flow, continuation);
    }
}
