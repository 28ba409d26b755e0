/*
 * Joins five strings in order with no separator; Java's concatenation writes a null argument as
 * "null".
 */
package unnamed;

/** String helpers under the name SettingsSectionContent2 calls them by. */
public final class TvScreens {
    private TvScreens() {
    }

    public static String concat(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }
}
