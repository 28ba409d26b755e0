/*
 * Exposes Texts.text under the capitalised name Text; being a Texts subclass, it also inherits sp.
 */
package unnamed;

/** Stands in for the UI toolkit: the text node (Texts.text) under the name the channel rows call it by. */
public final class TextLabel extends Texts {
    private TextLabel() {
    }

    /**
     * All eighteen arguments pass through unchanged; Texts.text reads neither changed flag nor
     * defaults.
     */
    public static void Text(String text, UiModifier modifier, long color, long fontSize, FontWeightValue fontWeight, Object fontFamily, long letterSpacing,
                            TextAlignValue textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style,
                            Composer composer, int changed, int changed1, int defaults) {
        text(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style,
                composer, changed, changed1, defaults);
    }
}
