/*
 * Exposes kotlinx and stdlib suspend functions as plain static methods that take the continuation
 * last and return either a result or the suspension marker. delay, withContext, emit and
 * yieldValue hand straight to the library. distinctUntilChanged and checkRadix wrap flow and text
 * helpers. The pointer-input methods and launchAwaitingReset adapt gesture and launch calls for
 * RefreshCoroutine.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.flow.FlowCollector;

/** Suspend calls of the compiled frames, handed to kotlinx.coroutines. */
public final class CoroutineUtils {
    /**
     * Returns the suspension marker while waiting; a zero or negative time returns without
     * suspending.
     */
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

    // a sequence builder's yield, as PollingLoop calls it (through YieldScope.emit).
    public static Object yieldValue(kotlin.sequences.SequenceScope scope, Object value, Continuation continuation) {
        return scope.yield(value, continuation);
    }

    // settings (MemoryBufferTuner): kotlinx's distinctUntilChanged.
    public static kotlinx.coroutines.flow.Flow distinctUntilChanged(kotlinx.coroutines.flow.Flow flow) {
        // Consecutive values that are equal by equals are dropped, so 1, 1, 2, 2, 1 comes out as
        // 1, 2, 1.
        return kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(flow);
    }

    // pieces (CommonUtils): Kotlin's radix check.
    public static int checkRadix(int radix) {
        // Returns the radix when it lies in 2..36 and throws IllegalArgumentException otherwise,
        // so 16 passes and 37 throws.
        return kotlin.text.CharsKt.checkRadix(radix);
    }

    // pieces (SuspendingContinuation3): the suspend function its frame re-enters; its body is not in the first commit.
    public static Object execute(Object first, boolean flag, Object second, Continuation continuation) {
        throw new UnsupportedOperationException("CoroutineUtils.execute: its body is not in the first commit");
    }

    // pointer input (RefreshCoroutine): foundation's tap detection; the UI stand-in's pointer scope
    // delivers no pointer events, so the waits throw.
    public static PressChange awaitFirstDown(ChannelHolder scope, boolean requireUnconsumed, StartupStage pass) {
        throw new UnsupportedOperationException("The UI stand-in's pointer scope delivers no pointer events");
    }

    /**
     * The defaults mask is not read: the call always asks for an unconsumed first down in the Main
     * pass.
     */
    public static PressChange awaitFirstDownDefault(ChannelHolder scope, int defaults) {
        return awaitFirstDown(scope, true, StartupStage.Main);
    }

    public static PressChange waitForUpOrCancellation(ChannelHolder scope, StartupStage pass) {
        throw new UnsupportedOperationException("The UI stand-in's pointer scope delivers no pointer events");
    }

    /** foundation's NoPressGesture: the marker of "no press handler given". */
    public static final Object noPressGesture = new Object();

    /**
     * The untyped block is cast to Function2 here, so anything else fails with ClassCastException
     * before a job starts.
     */
    public static kotlinx.coroutines.Job launchAwaitingReset(kotlinx.coroutines.CoroutineScope scope, kotlinx.coroutines.Job resetJob,
            Object block) {
        return RefreshCoroutineTypesKt.launchAwaitingReset(scope, resetJob, (Function2) block);
    }
}
