/*
 * concat starts a builder from the given parts. build appends an int and a closing text, then
 * returns the finished string.
 */
package unnamed;

/** A StringBuilder started with the given parts, as Kotlin's string templates build it. */
public final class StringBuilders {
    public static StringBuilder concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            // A null part is appended as the text "null", as StringBuilder.append does.
            builder.append(part);
        }
        return builder;
    }

    // the end of a data class's toString (TextContextMenuItem)
    public static String build(StringBuilder builder, int value, String end) {
        // Appends to the caller's own builder, so that builder holds the full text afterwards.
        return builder.append(value).append(end).toString();
    }
}
