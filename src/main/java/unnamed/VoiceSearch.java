/*
 * Holds the search's launcher and passes each intent to it unchanged, adding no flags or extras.
 */
package unnamed;

import android.content.Intent;

/** The search's voice launcher (TvScreensKt.startVoiceSearch launches the recogniser through it). */
public final class VoiceSearch {
    public final Launcher launcher;

    public VoiceSearch(Launcher launcher) {
        this.launcher = launcher;
    }

    public void launch(Intent intent) {
        launcher.launch(intent);
    }
}
