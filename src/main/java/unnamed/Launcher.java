package unnamed;

import android.content.Intent;
import androidx.activity.result.ActivityResultLauncher;

/** Stands in for the UI toolkit: the holder of a registered activity-result launcher (rememberLauncherForActivityResult's). */
public final class Launcher {
    public ActivityResultLauncher launcher;

    public void launch(Intent input) {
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
}
