/*
 * Routes Kotlin's invokeSuspend to the abstract v for suspend lambdas. The arity and the
 * completion continuation pass to SuspendLambda unchanged.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** A suspend lambda whose body is named v: Kotlin's own SuspendLambda through SuspendLambda. */
public abstract class is3 extends SuspendLambda {
    public is3(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    public abstract Object v(Object result);

    @Override
    public final Object invokeSuspend(Object result) {
        return v(result);
    }
}
