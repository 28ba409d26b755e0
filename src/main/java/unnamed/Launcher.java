/*
 * Wraps an ActivityResultLauncher that callers must assign before calling launch; unregister does
 * nothing until then. The class also provides a static helper that launches a coroutine.
 */
package unnamed;

import android.content.Intent;
import androidx.activity.result.ActivityResultLauncher;

/** Stands in for the UI toolkit: the holder of a registered activity-result launcher (rememberLauncherForActivityResult's). */
public final class Launcher {
    public ActivityResultLauncher launcher;

    public void launch(Intent input) {
        // Calling launch before launcher is assigned fails with a descriptive
        // IllegalStateException rather than a bare NullPointerException.
        if (launcher == null) {
            throw new IllegalStateException("Launcher has not been initialized");
        }
        launcher.launch(input);
    }

    public void unregister() {
        if (launcher != null) {
            launcher.unregister();
        }
    }

    // options (SwitchTask kind 12): kotlinx's launch as the first commit's files call it (the trailing mask of its default arguments).
    public static kotlinx.coroutines.Job launch(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context, StartMode start, kotlin.jvm.functions.Function2 block, int defaults) {
        // A null context becomes EmptyCoroutineContext. start is unwrapped to its CoroutineStart,
        // and the defaults mask is not passed on.
        return kotlinx.coroutines.BuildersKt.launch(scope, context != null ? context : kotlin.coroutines.EmptyCoroutineContext.INSTANCE, start.start, block);
    }
}
