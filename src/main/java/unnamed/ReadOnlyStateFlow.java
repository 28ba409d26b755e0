package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.CancellableFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.internal.FusibleFlow;

/**
 * Read-only view of a StateFlow. Value, replay cache and collection all go to the delegate,
 * and it exposes no way to set the value.
 */
public final class ReadOnlyStateFlow implements StateFlow, FusibleFlow, CancellableFlow {
    public final StateFlow delegate;
    private final Job job;

    public ReadOnlyStateFlow(StateFlow state_flow, Job completable_job) {
        this.delegate = state_flow;
        this.job = completable_job;
    }

    @Override
    public final List getReplayCache() {
        return this.delegate.getReplayCache();
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        this.delegate.collect(flowCollector, continuation);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final Flow fuse(CoroutineContext coroutineContext, int i, BufferOverflow overflow) {
        // Capacity 0, 1 or -2 with DROP_OLDEST returns this flow unchanged. Any other capacity or
        // overflow policy goes through fuseStateFlow.
        return ((i >= 0 && i < 2) || i == -2) && overflow == BufferOverflow.DROP_OLDEST ? this : StateFlowKt.fuseStateFlow(this, coroutineContext, i, overflow);
    }

    @Override
    public final Object getValue() {
        return this.delegate.getValue();
    }
}
