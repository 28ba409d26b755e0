/*
 * Lets subclasses write a suspend lambda as invokeWith, createCopy and runSuspend. The final
 * overrides route Kotlin's invokeSuspend, create and invoke to those three, passing each
 * continuation through Completion.of.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Base of the compiled suspend lambdas that name their members invokeWith, createCopy and
 * runSuspend (RenameContinuation): Kotlin's SuspendLambda (through SuspendLambda) under those names.
 */
public abstract class SuspendBody extends SuspendLambda implements Completion {
    public SuspendBody(int arity, Completion completion) {
        // Java only accepts this call because Completion is a Continuation<Object>, the type super
        // expects.
        super(arity, completion);
    }

    public abstract Object invokeWith(Object scope, Object completion);

    public abstract Completion createCopy(Completion completion, Object value);

    public abstract Object runSuspend(Object result);

    @Override
    public final Object invokeSuspend(Object result) {
        return runSuspend(result);
    }

    @Override
    public final Continuation<Object> create(Continuation<Object> completion, Object value) {
        // Kotlin's create(value, completion) reaches this through SuspendLambda, so createCopy is
        // where each subclass builds its copy.
        return createCopy(Completion.of(completion), value);
    }

    @SuppressWarnings("unchecked")
    public final Object invoke(Object scope, Object completion) {
        // The cast is unchecked because of erasure, so nothing catches a wrong type at this point.
        return invokeWith(scope, Completion.of((Continuation<Object>) completion));
    }
}
