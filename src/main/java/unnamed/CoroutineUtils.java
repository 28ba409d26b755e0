package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.flow.FlowCollector;

/** Suspend calls of the compiled frames, handed to kotlinx.coroutines. */
public final class CoroutineUtils {
    public static Object delay(long timeMillis, Continuation continuation) {
        return DelayKt.delay(timeMillis, continuation);
    }

    public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    public static Object emit(FlowCollector collector, Object value, Continuation continuation) {
        return collector.emit(value, continuation);
    }

    /** Compose's updateChangedFlags under the name the TV screens' restart blocks call it by: the flags as they are. */
    public static int updateChangedFlags(int flags) {
        return flags;
    }

    // flows: a sequence builder's yield, as PollingLoop calls it (through YieldScope.emit).
    public static Object yieldValue(kotlin.sequences.SequenceScope scope, Object value, Continuation continuation) {
        return scope.yield(value, continuation);
    }

    // settings (MemoryBufferTuner): kotlinx's distinctUntilChanged.
    public static kotlinx.coroutines.flow.Flow distinctUntilChanged(kotlinx.coroutines.flow.Flow flow) {
        return kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(flow);
    }

    // pieces (CommonUtils): Kotlin's radix check.
    public static int checkRadix(int radix) {
        return kotlin.text.CharsKt.checkRadix(radix);
    }

    // pieces (SuspendingContinuation3): the suspend function its frame re-enters; its body is not in the first commit.
    public static Object execute(Object first, boolean flag, Object second, Continuation continuation) {
        throw new UnsupportedOperationException("CoroutineUtils.execute: its body is not in the first commit");
    }
}
