/*
 * Effect block that registers an activity-result launcher under key and returns a disposal that
 * unregisters it.
 */
package unnamed;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * Registers the search's voice launcher with the activity's result registry; results go to the
 * latest result callback. Gives back the clean-up that unregisters it.
 */
public final class Action2Impl implements Action2 {
    public final Launcher launcher;
    public final ActivityResultRegistry registry;
    public final String key;
    public final ActivityResultContract contract;
    public final MutableState2 onResult;
    public final byte kind;

    public Action2Impl(Launcher launcher, ActivityResultRegistry registry, String key, ActivityResultContract contract, MutableState2 onResult, byte kind) {
        this.launcher = launcher;
        this.registry = registry;
        this.key = key;
        this.contract = contract;
        this.onResult = onResult;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        // onResult is read when each result arrives, not at registration, so a callback swapped in
        // later still gets the results; its value must be an Action2.
        launcher.launcher = registry.register(key, contract, result -> ((Action2) onResult.getValue()).invoke(result));
        // The returned Action is the clean-up step: calling it unregisters through launcher.
        return (Action) () -> {
            launcher.unregister();
            return UnitObject.UNIT;
        };
    }
}
