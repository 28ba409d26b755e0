/*
 * Static forwards for text sizes, Kotlin's clamping, state creation and media3's state check.
 */
package unnamed;

/** Text sizes (Texts.sp) under the name some screens call them by. */
public final class CommonUtil {
    private CommonUtil() {
    }

    public static long sp(int value) {
        return Texts.sp(value);
    }

    // options (SwitchTask): Kotlin's coerceIn under the names SwitchTask calls.
    public static int clampInt(int value, int min, int max) {
        // coerceIn returns min for a value below the range and max for one above it, so 15 in
        // 0..10 gives 10. It throws IllegalArgumentException when min exceeds max.
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    public static float clampFloat(float value, float min, float max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    // toolkit (ScrollCaptureHelper): mutableStateOf, and media3's checkState, under the names it calls.
    public static MutableState3 newState(Object value) {
        return MutableState3.mutableStateOf(value);
    }

    public static void check(boolean expression) {
        // Throws IllegalStateException when expression is false.
        androidx.media3.common.util.Assertions.checkState(expression);
    }
}
