/*
 * Null, empty, and text made only of characters up to U+0020 count as blank, since trim strips
 * just those characters.
 */
package unnamed;

/** Kotlin's isNullOrBlank under the name some screens call it by. */
public final class TextChecks {
    private TextChecks() {
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
