/*
 * An OnBackPressedCallback whose action is the mutable onBack field, which BackCallbackEffect
 * replaces. The dispatcher calls handleOnBackPressed only while the callback is enabled.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

/** BackHandler's callback: runs the current onBack while enabled. */
public final class BackCallbackHandler extends OnBackPressedCallback {
    public final long keyHash;
    public final Object owner;
    public Action onBack;

    public BackCallbackHandler(long keyHash, Object owner) {
        // Starts disabled, so it catches no press until setEnabled(true), which BackEnabledUpdate
        // sets from its flag.
        super(false);
        this.keyHash = keyHash;
        this.owner = owner;
    }

    @Override
    public void handleOnBackPressed() {
        // A press before onBack is set does nothing.
        if (onBack != null) {
            onBack.invoke();
        }
    }
}
