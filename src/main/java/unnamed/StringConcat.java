/*
 * Static joiners that place int values between fixed texts using Java string concatenation.
 */
package unnamed;

/** Message texts joined with numbers, under the names the code calls them by. */
public final class StringConcat {
    public static String withInt(String text, int value) {
        return text + value;
    }

    public static String wrapInt(int value, String before, String after) {
        return before + value + after;
    }

    /**
     * Example: (3, 10, "Page ", " of ", "") gives "Page 3 of 10".
     */
    public static String withTwoInts(int first, int second, String before, String middle, String after) {
        return before + first + middle + second + after;
    }

    public static StringBuilder builderOf(String a, String b, String c, String d, String e) {
        // Returns the builder unfinished so the caller can keep appending. A null a throws
        // NullPointerException in the constructor.
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }
}
