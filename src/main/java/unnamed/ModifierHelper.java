/*
 * Forwards a weight to UiHelpers and joins five strings into one line.
 */
package unnamed;

/** Stands in for the UI toolkit: the weight modifier under the name the TV screens (TvScreensKt) call it by. */
public final class ModifierHelper {
    private ModifierHelper() {
    }

    public static UiModifier weightOf(float weight) {
        return UiHelpers.weight(weight);
    }

    /** Kotlin's string template of the engine info's first line: the parts one after the other. */
    public static String joinParts(String a, String b, String c, String d, String e) {
        // This is plain concatenation: joinParts("a", "-", "b", "", "") gives "a-b", and a null
        // part becomes the text null.
        return a + b + c + d + e;
    }
}
