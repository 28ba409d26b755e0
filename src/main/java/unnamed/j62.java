/*
 * Forwards padding and modifier materialisation to MathFunctions, casting the short-named types to
 * UiModifier and Composer.
 */
package unnamed;

/** Padding and modifier materialisation (MathFunctions) under the short names some settings files call them by. */
public final class j62 {
    private j62() {
    }

    public static ta2 G(ta2 m, float horizontal, float vertical) {
        return MathFunctions.padding((UiModifier) m, horizontal, vertical);
    }

    public static ta2 I(ta2 m, float start, float top, float end, float bottom, int defaults) {
        // The defaults mask passes unchanged to paddingEach.
        return MathFunctions.paddingEach((UiModifier) m, start, top, end, bottom, defaults);
    }

    public static ta2 E(f91 composer, ta2 m) {
        // Hands both the composer and the modifier on, and returns whatever MathFunctions gives
        // back.
        return MathFunctions.materializeModifier((Composer) composer, (UiModifier) m);
    }
}
