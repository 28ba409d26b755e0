/*
 * Abstract base for suspend-function frames. Subclasses supply invokeSuspend, which receives the
 * resumed result and continues the body.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Base of the compiled suspend functions' frames: Kotlin's own ContinuationImpl, so a frame is
 * intercepted and resumed on its dispatcher by the Kotlin runtime.
 */
public abstract class ContinuationBase extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContinuationBase(Continuation<Object> completion) {
        super(completion);
    }

    @Override
    public abstract Object invokeSuspend(Object result);
}
