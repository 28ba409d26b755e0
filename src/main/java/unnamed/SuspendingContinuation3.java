/*
 * Continuation frame that holds saved values and a label for a suspending call. On resume it
 * stores the result, sets the label's top bit and re-enters CoroutineUtils.execute with itself as
 * the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingContinuation3 extends ContinuationBase {
    public PendingState pendingState;
    public PendingValue pendingValue;
    public boolean pendingFlag;
    public Object result;
    public int label;

    public SuspendingContinuation3(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CoroutineUtils.execute(null, false, null, this);
    }
}
