/*
 * Static string helpers, plus one forwarding call that writes a key hash through a node setter.
 */
package unnamed;

/** String helpers under the short names some settings files call them by: y joins three strings, K appends four. */
public final class il2 {
    private il2() {
    }

    public static String y(String first, String second, String third) {
        // Java concatenation turns a null argument into the text "null".
        return first + second + third;
    }

    public static void K(StringBuilder builder, String a, String b, String c, String d) {
        // Appends the four strings in order to the caller's own builder and returns nothing.
        builder.append(a).append(b).append(c).append(d);
    }

    // The key hash written through its setter (Helpers.updateKeyHash).
    public static void D(int hash, f91 composer, c10 setter, f91 same) {
        Helpers.updateKeyHash(hash, (Composer) composer, (NodeSetter) setter, (Composer) same);
    }
}
