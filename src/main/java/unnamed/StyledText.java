/*
 * Keeps only a plain string. No style data survives in it.
 */
package unnamed;

/* Stand-in: Compose's AnnotatedString (a text with its styles) under the name some first-commit files use; only its text is read. */
public final class StyledText {
    public final String text;

    public StyledText(String text) {
        this.text = text;
    }

    // pieces (CommonUtils.getSelectedText): a part of the text.
    public StyledText subSequence(int start, int end) {
        // Uses String.substring, so end is exclusive. Indices outside 0..length, or start after
        // end, throw StringIndexOutOfBoundsException. Example: (1, 3) on "abcd" gives "bc".
        return new StyledText(text.substring(start, end));
    }
}
