/*
 * Resumes a suspended call into the interceptor's b method by storing the incoming result and
 * re-entering b with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class DelegatingContinuation
extends ContinuationBase {
    public final l22 interceptor;
    public Object value;
    public int label;

    public DelegatingContinuation(l22 interceptor, Continuation continuation) {
        super(continuation);
        this.interceptor = interceptor;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.value = object;
        // The sign bit in label marks a resume rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.interceptor.b(null, this);
    }
}
