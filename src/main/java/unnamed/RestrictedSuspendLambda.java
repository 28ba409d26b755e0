/*
 * Adapts Kotlin's RestrictedSuspendLambda so that a subclass overrides a single create(completion,
 * value). Both inherited create overloads forward to it, and the one-argument form passes null as
 * the value. Without that override, every create call throws UnsupportedOperationException.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Base of the compiled restricted suspend lambdas (sequence and iterator builders): Kotlin's own
 * RestrictedSuspendLambda, handed on as SuspendLambda is; create takes the completion first.
 */
public abstract class RestrictedSuspendLambda extends kotlin.coroutines.jvm.internal.RestrictedSuspendLambda {
    public RestrictedSuspendLambda(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    @Override
    public abstract Object invokeSuspend(Object result);

    public Continuation<Object> create(Continuation<Object> completion, Object value) {
        throw new UnsupportedOperationException("create(Continuation) has not been overridden");
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return create((Continuation<Object>) completion, value);
    }

    @Override
    public Continuation create(Continuation completion) {
        return create((Continuation<Object>) completion, (Object) null);
    }
}
