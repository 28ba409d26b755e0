/*
 * Declares the pieces of a flow operator that reacts to the latest value. FlowSpec can be rebuilt
 * with a new context and buffer. FlowBase holds capacity, overflow policy, context and the
 * upstream source, and leaves collect to subclasses, which receive the downstream collector and a
 * continuation. MergeCollector is the block run in a coroutine scope; it keeps the flow and
 * collector it is given and does not store the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/*
 * Stand-in: kotlinx's channel-flow operator names that MergingFlow (kotlinx's transformLatest,
 * ChannelFlowTransformLatest; nothing calls it) is written against. Its collector block
 * (MergeCollector) is not in the first commit and throws saying so.
 */

/** A flow operator with its context and buffer, which copyWith changes (kotlinx's ChannelFlow). */
interface FlowSpec {
    /**
     * Returns an operator with the given context, capacity and policy in place of its own.
     */
    FlowSpec copyWith(ContextHolder context, int capacity, BufferPolicy policy);
}

/** kotlinx's ChannelFlowOperator: an operator over a source flow, in a context, with a buffer. */
abstract class FlowBase implements FlowSpec {
    public final int capacity;
    public final BufferPolicy policy;
    public final ContextHolder context;
    public final SourceFlow source;

    /**
     * All four fields are final, so a change of buffer or context goes through copyWith rather
     * than mutation.
     */
    FlowBase(int capacity, BufferPolicy policy, ContextHolder context, SourceFlow source) {
        this.capacity = capacity;
        this.policy = policy;
        this.context = context;
        this.source = source;
    }

    public abstract Object collect(ValueCollector collector, Continuation continuation);
}

/** The upstream flow of an operator. */
interface SourceFlow {
}

/** The buffer's overflow policy of an operator (kotlinx's BufferOverflow). */
final class BufferPolicy {
}

/** transformLatest's transform: (collector, value, continuation). */
interface Lambda3 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}

/** transformLatest's collecting block, run in a coroutine scope. */
final class MergeCollector implements Function2<CoroutineScope, Continuation<Object>, Object> {
    final MergingFlow flow;
    final ValueCollector collector;

    MergeCollector(MergingFlow flow, ValueCollector collector, Continuation continuation) {
        this.flow = flow;
        this.collector = collector;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<Object> continuation) {
        throw new UnsupportedOperationException("MergingFlow's collecting block (MergeCollector) is not in the first commit");
    }
}
