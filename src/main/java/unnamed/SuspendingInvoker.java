/*
 * A two-argument suspend lambda that asks its focus target for focus, and both kinds behave the
 * same way. invoke makes a fresh copy bound to the given continuation and runs it at once.
 * invokeSuspend checks the incoming result and then calls requestFocus. The kind is only carried
 * over from this instance to its copies.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingInvoker extends SuspendLambda implements SuspendFunction2 {
    public final byte kind;
    public final FocusTarget focusTarget;

    public SuspendingInvoker(FocusTarget focusTarget, Continuation continuation, byte b) {
        // 2 is the lambda's arity, matching invoke's two arguments: the scope and the
        // continuation.
        super(2, continuation);
        this.kind = b;
        this.focusTarget = focusTarget;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (b) {
            case 0:
                ((SuspendingInvoker) create((Continuation) obj2, (kotlinx.coroutines.CoroutineScope) obj)).invokeSuspend(unit);
                return unit;
            default:
                ((SuspendingInvoker) create((Continuation) obj2, (kotlinx.coroutines.CoroutineScope) obj)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        switch (this.kind) {
            case 0:
                // The copy keeps the same focus target; kind 0 stays 0, and any other kind becomes
                // 1.
                return new SuspendingInvoker(this.focusTarget, continuation, (byte) 0);
            default:
                return new SuspendingInvoker(this.focusTarget, continuation, (byte) 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte b = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        FocusTarget focusTarget = this.focusTarget;
        switch (b) {
            case 0:
                // throwOnFailure rethrows when resumed with a failure, so focus is requested only
                // after a successful resumption.
                ResultKt.throwOnFailure(obj);
                focusTarget.requestFocus();
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                focusTarget.requestFocus();
                return unit;
        }
    }
}
