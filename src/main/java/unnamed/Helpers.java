/*
 * Collects small helpers that other code calls by these names; none keeps any state.
 */
package unnamed;

/** String joins and the node key-hash update under the names the code calls them by. */
public final class Helpers {
    /**
     * Appends to the given builder and returns its whole text, so anything already in it stays in
     * front.
     */
    public static String concatTo(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Each label comes before its number, e.g. (3, 5, "A", "B") gives "A3B5".
     */
    public static String concatCounts(int first, int second, String firstLabel, String secondLabel) {
        return firstLabel + first + secondLabel + second;
    }

    /**
     * The hash reaches the node through Objects2.set with the setter and composer.
     */
    public static void updateKeyHash(int hash, Composer composer, NodeSetter setter, Composer same) {
        Objects2.set(setter, composer, hash);
    }

    // settings (SettingsSectionContent): updateKeyHash under this name.
    public static void setKeyHash(int hash, Composer composer, NodeSetter setter, Composer same) {
        updateKeyHash(hash, composer, setter, same);
    }

    // s5d (WorkCleanupTask kind 3): the UI stand-in keeps no semantics to invalidate.
    public static void invalidateSemantics(ModifierNode node) {
        throw new UnsupportedOperationException("Helpers.invalidateSemantics: the UI stand-in keeps no semantics");
    }
}
