package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Stands in for the UI toolkit: composition effects. An instance is a remembered effect; its
 * coroutine (on kotlinx.coroutines, in the owning view's main scope) is cancelled when the keys
 * change or its group leaves the composition.
 */
public final class Equality {
    final Job job;

    /** Kotlin's equality intrinsic (Intrinsics.areEqual), as the compiled files call it on this class. */
    public static boolean areEqual(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }

    /** The same, under the other name the compiled files call it by. */
    public static boolean isEqual(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }

    Equality(Job job) {
        this.job = job;
    }

    final void forget() {
        if (job != null) {
            job.cancel(null);
        }
    }

    /** block is a suspend function of a CoroutineScope (Kotlin's Function2 with a continuation). */
    @SuppressWarnings("unchecked")
    public static void LaunchedEffect(Object block, Composer composer, Object... keys) {
        boolean changed = false;
        for (Object key : keys) {
            changed |= composer.changed(key);
        }
        Object o = composer.rememberedValue();
        if (changed || o == Marker.EMPTY) {
            if (o instanceof Equality) {
                ((Equality) o).forget();
            }
            composer.updateRememberedValue(new Equality(BuildersKt.launch(composer.owner.scope, EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, (Function2) block)));
        }
    }
}
