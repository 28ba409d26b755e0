/*
 * A flow that collects through a merge collector, which wraps the transform and the downstream
 * collector inside a scope lasting for the collection. copyWith rebuilds the flow with the same
 * transform and source, but with the given context holder, integer argument and buffer policy.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class MergingFlow extends FlowBase {
    public final Lambda3 transform;

    public MergingFlow(Lambda3 lambda3, SourceFlow sourceFlow, ContextHolder contextHolder, int i, BufferPolicy bufferPolicy) {
        super(i, bufferPolicy, contextHolder, sourceFlow);
        this.transform = lambda3;
    }

    @Override
    public final FlowSpec copyWith(ContextHolder contextHolder, int i, BufferPolicy bufferPolicy) {
        return new MergingFlow(this.transform, this.source, contextHolder, i, bufferPolicy);
    }

    @Override
    public final Object collect(ValueCollector valueCollector, Continuation continuation) {
        Object collectScoped = FileUtils.collectScoped(new MergeCollector(this, valueCollector, null), continuation);
        // The suspension marker is passed through when collection suspends. Otherwise completion
        // is reported as the unit result.
        return collectScoped == CoroutineSingletons.COROUTINE_SUSPENDED ? collectScoped : VoidResult.INSTANCE;
    }
}
