/*
 * Appends four pieces in fixed order; e.g. 3, "x", 4, ")" yields "3x4)", and a null label appears
 * as "null".
 */
package unnamed;

/** Appends an int, a label, another int and the next label to a StringBuilder, as generated toString code does. */
public final class NumberAppender {
    public static void appendInts(StringBuilder builder, int first, String label, int second, String nextLabel) {
        builder.append(first).append(label).append(second).append(nextLabel);
    }
}
