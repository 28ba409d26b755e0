/*
 * One suspend-lambda class serves several call sites, chosen by kind. Kind 17 sets or lifts a lock
 * through toggleLock, and kinds 8 and 9 request focus; every other kind throws when run. invoke
 * follows Kotlin's pattern: create makes a copy bound to the new completion, and invokeSuspend
 * runs to the end without suspending.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Stand-in for the merged suspend lambda class that several files name (kinds 8, 9, 10, 14, 17, 25);
 * each kind gets its body when a caller in the build needs it. None has one yet: kind 14
 * (FinishedRecordingAction's action 5, which nothing in the build creates) is not known.
 */
public final class SuspendBlock extends SuspendLambda implements SuspendFunction2 {
    public final byte kind;
    public final Object first;
    public final Object second;

    public SuspendBlock(Object first, Object second, Continuation completion, byte kind) {
        // Arity 2 counts one argument plus the continuation, as Function2's invoke has.
        super(2, completion);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each call runs a fresh copy with the caller's completion, so one instance can be started
        // many times.
        return ((SuspendBlock) create((Continuation) completion, value)).invokeSuspend(UnitObject.UNIT);
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        SuspendBlock copy = new SuspendBlock(first, second, completion, kind);
        // third is set outside the constructor chain, so create copies it by hand. Without this
        // line, kind 17's copy would pass a null key.
        copy.third = third;
        return copy;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Checks the type as well as the kind, so a kind 17 built with any other first falls
        // through to the throw.
        if (kind == 17 && first instanceof PlayerViewModel) {
            ((PlayerViewModel) first).toggleLock((String) second, third);
            return UnitObject.UNIT;
        }
        if (kind == 8 || kind == 9) {
            ((FocusTarget) first).requestFocus();
            return UnitObject.UNIT;
        }
        // Thrown inside the coroutine, so it reaches the completion or the launching scope as a
        // failure, not the constructor's caller.
        throw new IllegalStateException("SuspendBlock kind " + kind + " has no body yet");
    }

    /** Kinds 8 and 9 (ScreenSetup's text and option dialogs): focus goes to the dialog's first field or entry as it opens. */
    public SuspendBlock(FocusTarget focus, Continuation completion, byte kind) {
        // second and third stay null, and kinds 8 and 9 never read them.
        this(focus, null, completion, kind);
    }

    /** Kind 17 (DeferredAction, the group menu's lock): the active profile's lock of the kind ("group") and key, set or lifted. */
    public String third;

    /**
     * Chains to the focus constructor for its field setup, then stores the key.
     */
    public SuspendBlock(PlayerViewModel viewModel, String lockKind, String key, Continuation completion, byte kind) {
        this(viewModel, lockKind, completion, kind);
        this.third = key;
    }
}
