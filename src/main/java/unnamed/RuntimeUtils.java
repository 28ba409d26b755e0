/*
 * Static helpers. collectAsState hands the flow to ComposeUtils.collectState and casts the result
 * to StateValue. Two checks throw on failed conditions. rememberSaveable keeps its value through
 * the composer's rememberSaveable, keyed by the inputs.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlow;

/** Stands in for the UI toolkit: a flow collected into composition state, under the name IntroScreen calls it by. */
public final class RuntimeUtils {
    private RuntimeUtils() {
    }

    public static StateValue collectAsState(StateFlow flow, Composer composer) {
        return (StateValue) ComposeUtils.collectState(flow, composer);
    }

    // pieces (FontTypefaceLoader): Guava's checks of LongMath, and rememberSaveable with its saver (the stand-in keeps values in slots).
    public static void checkRoundingUnnecessary(boolean condition) {
        if (!condition) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }

    /**
     * Returns x itself so the check can wrap an expression, and zero passes. For example, x = -1
     * with role "n" throws with the message "n (-1) must be >= 0".
     */
    public static long checkNonNegative(long x, String role) {
        if (x < 0) {
            throw new IllegalArgumentException(role + " (" + x + ") must be >= 0");
        }
        return x;
    }

    public static Object rememberSaveable(Object[] inputs, Object saver, Action init, Composer composer, int changed) {
        return composer.rememberSaveable(inputs, init);
    }
}
