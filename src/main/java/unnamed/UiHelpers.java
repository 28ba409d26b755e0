/*
 * Stateless static helpers that either forward to another class or join strings; the private
 * constructor prevents instances.
 */
package unnamed;

/** Stands in for the UI toolkit and Kotlin's string templates: the weight modifier and string joins under the name some screens call them by. */
public final class UiHelpers {
    private UiHelpers() {
    }

    /** The child's share of the free space of its row or column. */
    public static UiModifier weight(float weight) {
        return new FillSpacer(weight, true);
    }

    public static String concat(String... parts) {
        // Joins with no separator: ("a", "b") gives "ab", no parts gives an empty string, and a
        // null part is written as "null".
        return String.join("", parts);
    }

    public static String surroundNumber(int number, String prefix, String suffix) {
        // For example, surroundNumber(3, "[", "]") gives "[3]".
        return prefix + number + suffix;
    }

    public static String withNumber(String prefix, int number) {
        return prefix + number;
    }

    // The channel management's names (ScreenSetup): text sizes, a menu entry (its label and its
    // action), a flow's state.
    public static long sp(int value) {
        // Forwards to Texts.sp, so both names give the same value for the same size.
        return Texts.sp(value);
    }

    public static HttpResult menuItem(String label, Action action) {
        return new HttpResult(label, action);
    }

    public static MutableState3 collectAsState(kotlinx.coroutines.flow.StateFlow flow, Composer composer) {
        return StateUtils.collectState(flow, composer);
    }
}
