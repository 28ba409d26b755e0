/*
 * Creates a MutableState3 holding the value, through MathUtils.mutableStateOf.
 */
package unnamed;

/** mutableStateOf (MathUtils) under the name some settings files call it by. */
public final class Mutable {
    private Mutable() {
    }

    public static MutableState3 P(Object value) {
        return MathUtils.mutableStateOf(value);
    }
}
