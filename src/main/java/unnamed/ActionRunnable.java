/*
 * Wraps one of seven deferred Android actions as a Runnable, with the byte kind choosing which
 * action run performs on the target object. Kinds 0 and 4 call into the target's own code, kind 1
 * opens the soft keyboard for a view, kind 2 tears down a video surface, and kind 3 drains an
 * input controller's queued IME actions. Kind 5 releases a wake lock and every other kind releases
 * a Wi-Fi lock. The target must have the type its kind expects, because each branch casts it
 * without checking.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.net.wifi.WifiManager;
import android.os.PowerManager;
import android.view.Surface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run: values 0 to 5 have their own cases and any other value falls to
     * the Wi-Fi lock release.
     */
    public final byte kind;
    public final Object target;

    public ActionRunnable(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Holds the holder's monitor while reading and releasing the lock; a null lock means there is
     * nothing to release.
     */
    private final void releaseWakeLock() {
        WakeLockHolder holder = (WakeLockHolder) this.target;
        synchronized (holder) {
            PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) holder.wakeLock;
            if (wakeLock != null) {
                wakeLock.release();
            }
        }
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        Boolean startInput = null;
        switch (kind) {
            case 0:
                AudioSession.runPending((AudioSession) this.target);
                return;
            case 1:
                {
                    View view = (View) this.target;
                    ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                    return;
                }
            case 2:
                {
                    VideoSurface videoSurface = (VideoSurface) this.target;
                    int classMarker = VideoSurface.CLASS_MARKER;
                    Surface surface = videoSurface.surface;
                    // Detaches the surface from every listener before releasing it.
                    if (surface != null) {
                        for (SurfaceListener surfaceListener : (CopyOnWriteArrayList<SurfaceListener>) videoSurface.listeners) {
                            surfaceListener.player.setVideoOutput(null);
                        }
                    }
                    // The texture is released before the surface, and both fields are cleared
                    // afterwards, so a second run finds nulls and does nothing.
                    SurfaceTexture surfaceTexture = videoSurface.surfaceTexture;
                    if (surfaceTexture != null) {
                        surfaceTexture.release();
                    }
                    if (surface != null) {
                        surface.release();
                    }
                    videoSurface.surfaceTexture = null;
                    videoSurface.surface = null;
                    return;
                }
            case 3:
                {
                    InputController inputController = (InputController) this.target;
                    ImeState imeState = inputController.imeState;
                    // The pending marker is cleared before any early return, so it is null on
                    // every exit from this branch.
                    inputController.pendingUpdate = null;
                    ActionQueue actionQueue = inputController.queue;
                    View view = inputController.view;
                    // When another view that edits text holds focus, the queued actions are
                    // dropped unapplied, so this view neither restarts input nor changes the
                    // keyboard.
                    if (!view.isFocused()) {
                        View focused = view.getRootView().findFocus();
                        if (focused != null && focused.onCheckIsTextEditor()) {
                            actionQueue.clear();
                            return;
                        }
                    }
                    Object[] actions = actionQueue.items;
                    int size = actionQueue.size;
                    int i = 0;
                    Boolean showKeyboard = null;
                    // Folds the queued actions into one input restart and one keyboard change.
                    while (true) {
                        if (i < size) {
                            ImeAction imeAction = (ImeAction) actions[i];
                            // Ordinal 0 sets restart and show to true, and ordinal 1 sets both to
                            // false. Ordinals 2 and 3 set show to whether the action is
                            // ShowKeyboard, unless a false restart already fixed it. Example:
                            // ordinals 1 then 2 leave restart false and show false; ordinal 0 then
                            // a non-ShowKeyboard ordinal 2 or 3 leave restart true and show false.
                            int ordinal = imeAction.ordinal();
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    if (ordinal != 2 && ordinal != 3) {
                                        WhenBranches.noMatch();
                                        break;
                                    }
                                    if (!Equality.areEqual(startInput, Boolean.FALSE)) {
                                        showKeyboard = imeAction == ImeAction.ShowKeyboard;
                                    }
                                } else {
                                    startInput = Boolean.FALSE;
                                    showKeyboard = startInput;
                                }
                            } else {
                                startInput = Boolean.TRUE;
                                showKeyboard = startInput;
                            }
                            i++;
                            continue;
                        }
                        actionQueue.clear();
                        // Input restarts before the keyboard change when startInput is true and
                        // after it when false; null means no restart. For ordinal 0 followed by a
                        // hide, input restarts first and the keyboard is hidden next.
                        if (Equality.areEqual(startInput, Boolean.TRUE)) {
                            ((InputMethodManager) ((LazyValue) imeState.inputMethodManager).getValue())
                                    .restartInput((View) imeState.view);
                        }
                        if (showKeyboard != null) {
                            if (showKeyboard) {
                                ((KeyboardController) ((ControllerHolder) imeState.keyboardHolder).controller).show();
                            } else {
                                ((KeyboardController) ((ControllerHolder) imeState.keyboardHolder).controller).hide();
                            }
                        }
                        if (Equality.areEqual(startInput, Boolean.FALSE)) {
                            ((InputMethodManager) ((LazyValue) imeState.inputMethodManager).getValue())
                                    .restartInput((View) imeState.view);
                        }
                        break;
                    }
                    return;
                }
            case 4:
                ((TaskHandle) this.target).execute();
                return;
            case 5:
                releaseWakeLock();
                return;
            // Any kind outside 0 to 5 ends here.
            default:
                {
                    WifiLockHolder holder = (WifiLockHolder) this.target;
                    synchronized (holder) {
                        WifiManager.WifiLock wifiLock = (WifiManager.WifiLock) holder.wifiLock;
                        if (wifiLock != null) {
                            wifiLock.release();
                        }
                    }
                    return;
                }
        }
    }
}
