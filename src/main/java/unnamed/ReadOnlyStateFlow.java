package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Read-only view of a MutableState2. Value, replay cache and collection all go to the delegate,
 * and it exposes no way to set the value.
 */
public final class ReadOnlyStateFlow implements StateFlowSource, FusibleFlowSource, CancellableFlowMarker {
    public final MutableState2 delegate;
    private final JobHandle job;

    public ReadOnlyStateFlow(MutableState2 state_flow, CompletableJobHandle completable_job) {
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
    public final FusibleFlowSource fuse(CoroutineScope coroutineScope, int i, BufferOverflow overflow) {
        // Capacity 0, 1 or -2 with DROP_OLDEST returns this flow unchanged. Any other capacity or
        // overflow policy goes through fuseFlow.
        return ((i >= 0 && i < 2) || i == -2) && overflow == BufferOverflow.DROP_OLDEST ? this : Equality.fuseFlow(this, coroutineScope, i, overflow);
    }

    @Override
    public final Object getValue() {
        return this.delegate.getValue();
    }
}
