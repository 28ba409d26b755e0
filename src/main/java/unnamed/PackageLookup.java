/*
 * A two-argument suspend function object that keeps a context, a settings state and a kind. invoke
 * returns Unit.INSTANCE at once without reading its fields or arguments, so it never suspends.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Stand-in (services2): the external engine's lookup that TvScreensKt.showPlaybackStatus keys on the
 * settings' connection fields (kind 0). Its body is not in the first commit: it does nothing.
 */
public final class PackageLookup implements SuspendFunction2 {
    public final Context context;
    public final MutableState2 settings;
    public final byte kind;

    /**
     * The completion continuation is accepted but not stored.
     */
    public PackageLookup(Context context, MutableState2 settings, Continuation<?> completion, byte kind) {
        this.context = context;
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
