/*
 * Coroutine body with four variants picked by caseIndex, each keeping its captured objects in
 * scope, argument and context. invoke asks create for a fresh copy bound to the new continuation,
 * which stores the receiver in scope, then runs invokeSuspend on that copy. Variant 2 launches two
 * reload tasks and variant 3 writes a string into metadata. Variant 1 resets a pending timestamp
 * and returns home, and variant 0 returns Unit after a few reads.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class AppStartupCoroutine extends SuspendLambda implements CoroutineBody {
    /**
     * Variants 0, 2 and 3 come from the four-argument constructor; variant 1 comes only from the
     * view-model constructor.
     */
    public final byte caseIndex;
    /**
     * Not final because create overwrites it with the coroutine receiver for variants 0, 2 and 3;
     * variant 1 keeps its view model here instead.
     */
    public Object scope;
    public final Object argument;
    public final Object context;

    public AppStartupCoroutine(PlayerViewModel playerViewModel, MutableState3 stateValue, MutableState3 stateValue2, Continuation completion) {
        super(2, completion);
        caseIndex = 1;
        this.scope = playerViewModel;
        this.argument = stateValue;
        this.context = stateValue2;
    }

    public AppStartupCoroutine(Object target, Object argument, Continuation completion, byte caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.context = target;
        this.argument = argument;
    }

    @Override
    public final Continuation create(Continuation completion, Object obj) {
        switch (caseIndex) {
            case 2:
                AppStartupCoroutine AppStartupCoroutine = new AppStartupCoroutine((GestureScope) context, (Store) argument, completion, (byte) 2);
                AppStartupCoroutine.scope = obj;
                return AppStartupCoroutine;
            case 0:
                AppStartupCoroutine AppStartupCoroutine0 = new AppStartupCoroutine((Context) context, (MutableState3) argument, completion, (byte) 0);
                AppStartupCoroutine0.scope = obj;
                return AppStartupCoroutine0;
            case 3:
                AppStartupCoroutine AppStartupCoroutine3 = new AppStartupCoroutine((AppViewModel) context, (String) argument, completion, (byte) 3);
                AppStartupCoroutine3.scope = obj;
                return AppStartupCoroutine3;
            default:
                // Variant 1 reuses its captured view model as scope, so the receiver obj is not
                // kept.
                return new AppStartupCoroutine((PlayerViewModel) scope, (MutableState3) argument, (MutableState3) context, completion);
        }
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        UnitObject unit = UnitObject.UNIT;
        switch (caseIndex) {
            case 2:
                // Only variant 2 returns what invokeSuspend produced, which is the second launched
                // job; the other variants return Unit.
                return ((AppStartupCoroutine) create((Continuation) p1, (CoroutineScope) p0)).invokeSuspend(unit);
            case 0:
                ((AppStartupCoroutine) create((Continuation) p1, (CoroutineScope) p0)).invokeSuspend(unit);
                return unit;
            case 3:
                ((AppStartupCoroutine) create((Continuation) p1, (MutableMetadata) p0)).invokeSuspend(unit);
                return unit;
            default:
                ((AppStartupCoroutine) create((Continuation) p1, (CoroutineScope) p0)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        UnitObject unit = UnitObject.UNIT;
        switch (caseIndex) {
            case 2:
                ResultKt.throwOnFailure(obj);
                CoroutineScope coroutineScope = (CoroutineScope) scope;
                ReloadTask reloadWorker = new ReloadTask((GestureScope) this.context, (Store) argument, null, (byte) 1);
                // UNDISPATCHED runs each launched task on the calling thread up to its first
                // suspension, so the first task has started before the second is launched.
                CoroutineStart intrinsic = CoroutineStart.UNDISPATCHED;
                CoroutineBuilders.launch(coroutineScope, null, intrinsic, reloadWorker, 1);
                // Both tasks share the same gesture scope and store and differ only in their kind
                // byte, 1 then 2.
                return CoroutineBuilders.launch(coroutineScope, null, intrinsic, new ReloadTask((GestureScope) this.context, (Store) argument, null, (byte) 2), 1);
            case 0:
                CoroutineScope coroutineScope2 = (CoroutineScope) scope;
                ResultKt.throwOnFailure(obj);
                MutableState3 configState = (MutableState3) argument;
                try {
                    List emojis = TvScreensKt.avatarEmojis;
                    configState.getValue();
                    // The exception is caught by the catch below, so this variant ends with Unit
                    // after reading the emoji list and the config value.
                    throw new UnsupportedOperationException("libmpv ist in der Variante klein nicht enthalten");
                } catch (Throwable unused) {
                    return unit;
                }
            case 3:
                MutableMetadata vpVar = (MutableMetadata) scope;
                ResultKt.throwOnFailure(obj);
                // The receiver metadata stores the view model's state payload under the captured
                // string.
                vpVar.set((Payload) ((AppViewModel) context).state, (String) argument);
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                SimpleDateFormat dateFormat = PlayerScreens.timeFormat;
                // Only a non-zero timestamp triggers the reset. For example, 1500 sets
                // pendingTimestamp back to 0 and the destination state to HOME, while 0 leaves
                // both states untouched.
                if (((Number) ((MutableState3) argument).getValue()).longValue() != 0) {
                    ((PlayerViewModel) scope).pendingTimestamp.update(null, new Long(0L));
                    ((MutableState3) context).setValue(Destination.HOME);
                }
                return unit;
        }
    }
}
