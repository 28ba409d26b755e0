/*
 * Forwards to Texts.sp and ComposeUtils.collectAsState, and adds a round-up to whole ints.
 */
package unnamed;

/** Text sizes (Texts.sp) under the name some settings files call them by. */
public final class ResultUtils {
    private ResultUtils() {
    }

    public static long sp(int value) {
        return Texts.sp(value);
    }

    // account (SettingsScreenLambda2's list panel): a flow collected into state from a start value.
    public static MutableState2 collectAsState(DataFlow flow, Object initial, Composer composer, int changed, int defaults) {
        return (MutableState2) ComposeUtils.collectAsState(flow, initial, composer, changed, defaults);
    }

    // s5d (ResultPacking): Compose's ceilToIntPx, a size rounded up to whole pixels.
    public static int ceilToInt(float value) {
        // Rounds up before converting, so 2.1 gives 3 and -2.5 gives -2.
        return Math.round((float) Math.ceil(value));
    }
}
