/*
 * Forwards c0 to Kotlin's isBlank, so empty or whitespace-only text yields true.
 */
package unnamed;

/** Kotlin's isBlank under the short name some settings files call it by. */
public final class sp3 {
    private sp3() {
    }

    public static boolean c0(String text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
