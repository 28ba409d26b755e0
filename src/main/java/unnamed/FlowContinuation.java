/*
 * Holds the suspended state of a Flow collect call, with slots for a FlowCollector and three int
 * counters; invokeSuspend saves the resumed value, sets label's sign bit, and calls owner.collect
 * again with a null collector and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowContinuation extends ContinuationBase {
    public final kotlinx.coroutines.flow.Flow owner;
    public Object result;
    public int label;
    public FlowCollector handler;
    public int counterU;
    public int counterV;
    public int counterW;

    public FlowContinuation(kotlinx.coroutines.flow.Flow flow, Continuation continuation) {
        super(continuation);
        this.owner = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
