package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Stand-in for the merged suspend lambda class that several files name (kinds 10, 14, 17, 25);
 * each kind gets its body when a caller in the build needs it. None has one yet: kind 14
 * (FinishedRecordingAction's action 5, which nothing in the build creates) is not known.
 */
public final class SuspendBlock extends SuspendLambda implements SuspendFunction2 {
    public final byte kind;
    public final Object first;
    public final Object second;

    public SuspendBlock(Object first, Object second, Continuation completion, byte kind) {
        super(2, completion);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SuspendBlock) create((Continuation) completion, value)).invokeSuspend(UnitObject.UNIT);
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new SuspendBlock(first, second, completion, kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        throw new IllegalStateException("SuspendBlock kind " + kind + " has no body yet");
    }
}
