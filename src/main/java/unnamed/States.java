/*
 * mutableStateOf wraps a value in a new MutableState3, typed as MutableState2. coerceIn clamps a
 * float.
 */
package unnamed;

/** Stands in for the UI toolkit: snapshot state (MutableState3) and the float clamp, under the name some screens call them by. */
public final class States {
    private States() {
    }

    public static MutableState2 mutableStateOf(Object value) {
        return new MutableState3(value);
    }

    public static float coerceIn(float value, float min, float max) {
        // Example: (1.5f, 0f, 1f) gives 1f and (-2f, 0f, 1f) gives 0f. If min is above max, min
        // always wins.
        return Math.max(min, Math.min(value, max));
    }
}
