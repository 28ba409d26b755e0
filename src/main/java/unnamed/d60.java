/*
 * Routes Kotlin's invokeSuspend to the abstract v, and the final override keeps v as the only body
 * a subclass can supply. The completion continuation passes to ContinuationBase unchanged.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** A suspend function's frame whose body is named v: Kotlin's own ContinuationImpl through ContinuationBase. */
public abstract class d60 extends ContinuationBase {
    public d60(Continuation<Object> completion) {
        super(completion);
    }

    public abstract Object v(Object result);

    @Override
    public final Object invokeSuspend(Object result) {
        return v(result);
    }
}
