/*
 * Continuation frame for NodeUtil.runSuspending, holding its resume label, the last result and a
 * ChannelHolder.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ContinuationState extends ContinuationBase {
    public int label;
    public Object result;
    public ChannelHolder source;
    public ContinuationState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Re-enters runSuspending with this frame, which now carries the stored result and the
        // marked label.
        return NodeUtil.runSuspending(null, this);
    }
}
