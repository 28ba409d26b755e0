/*
 * Forwards label's arguments unchanged to Texts.text. The class has no state and cannot be
 * instantiated.
 */
package unnamed;

/** Stands in for the UI toolkit: the text composable (Texts.text) under the name SettingsScreenLambda2 calls it by. */
public final class TextLabels {
    private TextLabels() {
    }

    /**
     * Texts.text ignores fontFamily, letterSpacing, lineHeight, overflow, softWrap, minLines,
     * style and the three flag ints, so passing them changes nothing.
     */
    public static void label(String text, UiModifier modifier, long color, long fontSize, FontWeightValue fontWeight, Object fontFamily, long letterSpacing, TextAlignValue textAlign,
                             long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style, Composer composer, int changed, int changed1, int defaults) {
        Texts.text(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults);
    }
}
