/*
 * Holds small static helpers. apply passes a node setter and a value to Objects2.set through the
 * composer. lineHeight builds a weight modifier. format, isCollection and combine are plain Java
 * expressions.
 */
package unnamed;

/** Stands in for the UI toolkit: the node updater (Objects2) under the name some screens call it by. */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    public static void apply(NodeSetter setter, Composer composer, Object value) {
        Objects2.set(setter, composer, value);
    }

    /** The key hash is written by apply; nothing is pending. */
    public static void markKeyApplied(Composer composer) {
    }

    // The channel management's names: a row child's weight (the title and the actions pane take
    // the rest of the row), prefix + number + suffix ("+3 dB"), and Kotlin's collection check.
    public static UiModifier lineHeight(float weight) {
        // Starts from Empty.INSTANCE, so the result carries this weight and nothing else.
        return UiModifier.weight(Empty.INSTANCE, weight, true);
    }

    public static String format(int number, String prefix, String suffix) {
        // A negative number keeps its sign: (-3, "+", " dB") gives "+-3 dB".
        return prefix + number + suffix;
    }

    public static boolean isCollection(Object value) {
        // Maps and arrays are not Collections, so they give false, and so does null.
        return value instanceof java.util.Collection;
    }

    // RowMapper kind 22: a playlist's key, its id and a suffix.
    public static String combine(long value, String suffix) {
        // No separator is added: (12L, "_x") gives "12_x".
        return value + suffix;
    }
}
