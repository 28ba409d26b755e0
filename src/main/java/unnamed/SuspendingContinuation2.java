/*
 * Continuation for a suspended call to SuspendHelper.execute. Resuming stores the result, sets the
 * resumption flag and re-enters execute with null arguments.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingContinuation2 extends ContinuationBase {
    public Object lastResult;
    public int position;

    public SuspendingContinuation2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        this.position |= Integer.MIN_VALUE;
        SuspendHelper.execute(null, null, this);
        // This always reports suspended, whatever execute returned.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
