/*
 * Package-private holders and interfaces for ActionRunnable's kinds: an audio session, a video
 * surface with its listeners, wake and Wi-Fi lock holders. They also cover a text-input controller
 * with its IME state and a queue of pending commands, and keyboard and task callbacks. ActionQueue
 * is the only type with working logic. AudioSession.runPending always throws
 * UnsupportedOperationException.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/*
 * Stand-in: the thinnest classes under the names ActionRunnable's kinds use (media3's audio session,
 * video surface, wake and Wi-Fi lock holders; Compose's text-input service with its queued IME
 * commands). Nothing makes them: ActionRunnable has no caller, and what they would do is not in the
 * first commit.
 */
final class AudioSession {
    static void runPending(AudioSession session) {
        throw new UnsupportedOperationException("AudioSession.runPending is not in the first commit");
    }
}

final class VideoSurface {
    static int CLASS_MARKER;
    Surface surface;
    SurfaceTexture surfaceTexture;
    Object listeners;
}

final class SurfaceListener {
    Output player;

    interface Output {
        void setVideoOutput(Object output);
    }
}

final class InputController {
    ImeState imeState;
    Object pendingUpdate;
    ActionQueue queue;
    android.view.View view;
}

final class ImeState {
    Object inputMethodManager;
    Object view;
    Object keyboardHolder;
}

final class ActionQueue {
    /**
     * Sixteen slots up front; size counts the slots in use, starting from index 0.
     */
    Object[] items = new Object[16];
    int size;

    void clear() {
        // Nulls only the used slots so their objects can be collected, and keeps the array and its
        // length; with size 0 nothing is nulled.
        java.util.Arrays.fill(items, 0, size, null);
        size = 0;
    }
}

enum ImeAction { StartInput, StopInput, ShowKeyboard, HideKeyboard }

final class ControllerHolder {
    Object controller;
}

interface KeyboardController {
    void show();

    void hide();
}

interface TaskHandle {
    void execute();
}

final class WakeLockHolder {
    Object wakeLock;
}

final class WifiLockHolder {
    Object wifiLock;
}
