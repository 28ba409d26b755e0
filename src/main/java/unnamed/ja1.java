/*
 * String builders made by concatenation, plus intrinsic-size helpers that take a layout node, a
 * scope, a measurable and a size.
 */
package unnamed;

/** A string helper under the short name some settings files call it by: prefix, number, suffix. */
public final class ja1 {
    private ja1() {
    }

    public static String z(int value, String prefix, String suffix) {
        // For example, z(3, "Item ", "!") gives "Item 3!", and a null prefix or suffix becomes the
        // text null.
        return prefix + value + suffix;
    }

    // a prefix and a number (SwitchTask2's kind 6).
    public static String B(String prefix, int value) {
        // For example, B("v", -2) gives "v-2", because negative numbers keep their sign.
        return prefix + value;
    }

    // s5c (WeightedModifier): Compose's default intrinsic sizes of a layout modifier node, which the first commit lacks.
    static int f(zr1 node, e12 scope, r62 measurable, int size) {
        throw new UnsupportedOperationException("ja1.f is not in the first commit");
    }

    static int c(zr1 node, e12 scope, r62 measurable, int size) {
        throw new UnsupportedOperationException("ja1.c is not in the first commit");
    }

    static int i(zr1 node, e12 scope, r62 measurable, int size) {
        throw new UnsupportedOperationException("ja1.i is not in the first commit");
    }

    static int l(zr1 node, e12 scope, r62 measurable, int size) {
        throw new UnsupportedOperationException("ja1.l is not in the first commit");
    }
}
