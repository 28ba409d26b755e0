/*
 * fail always throws IllegalArgumentException, with the message built by
 * Composables.formatJsonError from offset, message and hint.
 */
package unnamed;

/** The position of a JSON reader and its failure with a hint (kotlinx.serialization's lexer). */
public class JsonWriter {
    public int position;

    public void fail(int offset, String message, String hint) {
        throw new IllegalArgumentException(Composables.formatJsonError(offset, message, null, hint, null));
    }
}
