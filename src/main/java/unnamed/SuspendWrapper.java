/*
 * Holds the suspended state of a ResumableInvoker call: invokeSuspend saves the resumed value,
 * sets label's sign bit, and re-enters owner.invoke with a null argument and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendWrapper extends ContinuationBase {
    public final ResumableInvoker owner;
    public Object result;
    public int label;

    public SuspendWrapper(ResumableInvoker invoker, Continuation continuation) {
        super(continuation);
        this.owner = invoker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
