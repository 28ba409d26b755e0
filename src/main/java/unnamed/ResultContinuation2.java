/*
 * Resumes the suspended awaitUnmetReason call by storing the incoming result, flagging the label's
 * sign bit and re-entering that function with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResultContinuation2
extends ContinuationBase {
    public Object value;
    public int label;

    public ResultContinuation2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.value = object;
        this.label |= Integer.MIN_VALUE;
        return TrackingWorkerKt.awaitUnmetReason(null, null, this);
    }
}
