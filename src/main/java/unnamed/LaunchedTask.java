/*
 * At construction, starts the given suspend task as a coroutine in the scope of the composer's
 * owner, and hands the resulting Job to the Equality superclass.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Stands in for the UI toolkit: LaunchedEffect's remembered task, as TvScreensKt.showPlaybackStatus makes it
 * by hand; it launches when made (and stored), in the owning view's scope, and is cancelled when forgotten.
 */
public final class LaunchedTask extends Equality {
    @SuppressWarnings("unchecked")
    public LaunchedTask(EffectContext context, SuspendFunction2 task) {
        // CoroutineStart.DEFAULT schedules the coroutine immediately. The raw cast requires task
        // to also be a Kotlin Function2, or launching fails with ClassCastException.
        super(BuildersKt.launch(context.composer.owner.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) task));
    }
}
