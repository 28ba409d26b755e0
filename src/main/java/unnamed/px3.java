/*
 * Forwards every argument to Texts.text in the same order. Colors, sizes and spacing arrive as
 * packed longs, while the changed and defaults masks pass through untouched.
 */
package unnamed;

/** The text composable (Texts.text) under the short name some settings files call it by. */
public final class px3 {
    private px3() {
    }

    public static void b(String text, ta2 modifier, long color, long fontSize, y21 fontWeight, Object fontFamily, long letterSpacing, TextAlignValue textAlign,
                         long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style, f91 composer, int changed, int changed1, int defaults) {
        Texts.text(text, (UiModifier) modifier, color, fontSize, (FontWeightValue) fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap,
                maxLines, minLines, style, (Composer) composer, changed, changed1, defaults);
    }
}
