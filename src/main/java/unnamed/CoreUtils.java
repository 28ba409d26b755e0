/*
 * Static bridges to kotlinx flow internals, a state factory and one shared background executor.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.CombineKt;

/**
 * kotlinx.coroutines' internal flow calls, under the names the compiled flows call them by; and
 * kotlinx's MutableStateFlow(value) under the name SessionStore's load-state role calls.
 */
public final class CoreUtils {
    public static Object combineInternal(Continuation continuation, FlowCollector collector, Function0 arrayFactory, Object block, Flow[] flows) {
        // Reorders the arguments, because the continuation comes first here but last for
        // combineInternal. The block must be a Function3.
        return CombineKt.combineInternal(collector, flows, arrayFactory, (Function3) block, continuation);
    }

    public static MutableState mutableStateOf(Object value) {
        // Each call makes a new state holding the value.
        return new MutableState(value);
    }

    // the default background executor of NetworkStateTracker (media3's BackgroundExecutor, which media3 1.5.1 lacks)
    static java.util.concurrent.Executor executor;

    public static synchronized java.util.concurrent.Executor defaultExecutor() {
        // Synchronized lazy creation yields one single-thread executor for the process, so the
        // tasks submitted to it run one at a time, in order.
        if (executor == null) {
            executor = java.util.concurrent.Executors.newSingleThreadExecutor();
        }
        return executor;
    }
}
