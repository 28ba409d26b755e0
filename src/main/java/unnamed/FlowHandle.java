/*
 * Wraps a kotlinx Flow so that callers can read a StateFlow's current value and collect by passing
 * a continuation as a plain argument. Small helpers sit beside it for drop, context switching,
 * choosing a dispatcher, joining text and the throw used when a never-returning collect does
 * return. drop wraps its result in a new FlowHandle, so chained calls stay on the wrapper.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

/**
 * A flow as MemoryBufferTuner's frames use it: its current value (of a StateFlow) and collect
 * called with the frame as continuation. FlowOps and CoroutineUtils hand it kotlinx's operators.
 */
public final class FlowHandle {
    public final Flow flow;

    public FlowHandle(Flow flow) {
        this.flow = flow;
    }

    public Object getValue() {
        // The cast means this works only when the wrapped flow is a StateFlow; any other flow
        // throws ClassCastException.
        return ((StateFlow) flow).getValue();
    }

    /** The continuation is typed Object, so Kotlin callers call it with the frame as a plain argument. */
    public Object collect(FlowCollector collector, Object continuation) {
        // The cast needs a real Continuation from the caller; the return value is either a result
        // or the suspension marker.
        return flow.collect(collector, (Continuation) continuation);
    }
}

/** kotlinx's drop under the name MemoryBufferTuner calls it by. */
final class FlowOps {
    private FlowOps() {
    }

    static FlowHandle drop(Flow flow, int count) {
        // Each collection of the result skips its first count values. count must not be negative,
        // since FlowKt.drop rejects that with IllegalArgumentException.
        return new FlowHandle(FlowKt.drop(flow, count));
    }
}

/** withContext under the name MemoryBufferTuner calls it by; the application's dispatcher is the IO one. */
final class CoroutineContexts {
    private CoroutineContexts() {
    }

    static Object withContext(kotlin.coroutines.CoroutineContext context, kotlin.jvm.functions.Function2 block, Continuation continuation) {
        // Forwards unchanged to CoroutineUtils.withContext, so the block's result or the
        // suspension marker comes back to the caller.
        return CoroutineUtils.withContext(context, block, continuation);
    }
}

final class AppDispatchers {
    private AppDispatchers() {
    }

    static kotlin.coroutines.CoroutineContext forApplication(android.app.Application application) {
        // Returns Dispatchers.IO whatever application is passed.
        return kotlinx.coroutines.Dispatchers.getIO();
    }
}

/** Kotlin's joinToString (with its defaults mask) under the name MemoryBufferTuner calls it by. */
final class Iterables {
    private Iterables() {
    }

    static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Object transform, int defaults) {
        return kotlin.collections.CollectionsKt.joinToString(items, separator, "", "", -1, "...", null);
    }
}

/** What compiled Kotlin throws when a call that returns Nothing (a StateFlow's collect) comes back, under the name MemoryBufferTuner calls it by. */
final class FlowErrors {
    private FlowErrors() {
    }

    static void neverCompletes() {
        // Throws KotlinNothingValueException, which signals that a call typed to never return did
        // return.
        throw new kotlin.KotlinNothingValueException();
    }
}
