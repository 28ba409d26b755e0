/*
 * Builds, once at class load, a table from lifecycle event ordinals to small case numbers: start
 * 1, stop 2, resume 3, pause 4.
 */
package unnamed;

/* Lifecycle event mapping */
public abstract class LifecycleEventMapping {
    public static final int[] $SwitchMap$unnamed$LifecycleEvent;

    static {
        // The table is sized to the enum so every ordinal indexes safely; events not listed stay
        // 0.
        int[] map = new int[androidx.lifecycle.Lifecycle.Event.values().length];
        try {
            // A constant missing at runtime throws NoSuchFieldError, which only leaves its entry
            // at 0.
            map[androidx.lifecycle.Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}

        try {
            map[androidx.lifecycle.Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}

        try {
            map[androidx.lifecycle.Lifecycle.Event.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}

        try {
            map[androidx.lifecycle.Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}

        $SwitchMap$unnamed$LifecycleEvent = map;
    }
}
