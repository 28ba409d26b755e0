/*
 * Reconciles Kotlin's SuspendLambda with the subclasses' create(completion, value) order. Both of
 * Kotlin's create overrides forward to that form, so builders and flows that call either one reach
 * the subclass's copy.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Base of the compiled suspend lambdas: Kotlin's own SuspendLambda, so kotlinx's launch, async,
 * withContext and flows create, run, suspend and resume them. The subclasses write create with the
 * completion first; Kotlin's create(value, completion) hands on to it.
 */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendLambda(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    @Override
    public abstract Object invokeSuspend(Object result);

    public Continuation<Object> create(Continuation<Object> completion, Object value) {
        // A subclass that does not override this fails with UnsupportedOperationException the
        // first time a builder asks for a copy to run.
        throw new UnsupportedOperationException("create(Continuation) has not been overridden");
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // Kotlin calls this form for a lambda that takes one argument. It swaps the order and
        // keeps the value.
        return create((Continuation<Object>) completion, value);
    }

    @Override
    public Continuation create(Continuation completion) {
        // Kotlin calls this form for a lambda that takes no argument, so null goes in as the
        // value.
        return create((Continuation<Object>) completion, (Object) null);
    }
}
