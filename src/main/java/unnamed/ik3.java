/*
 * Forwards to Sizes after casting the modifier to UiModifier; a modifier of any other type throws
 * ClassCastException.
 */
package unnamed;

/** Size modifiers (Sizes) under the short names some settings files call them by: c fills the width, k caps it. */
public final class ik3 {
    private ik3() {
    }

    public static ta2 c(ta2 m, float fraction) {
        return Sizes.fillMaxWidth((UiModifier) m, fraction);
    }

    public static ta2 k(ta2 m, float maxWidth) {
        return Sizes.maxWidth((UiModifier) m, maxWidth);
    }
}
