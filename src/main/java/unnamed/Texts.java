/*
 * Packs text sizes into longs and builds text leaf nodes by copying a subset of the arguments onto
 * the node.
 */
package unnamed;

/**
 * Stands in for the UI toolkit: the text composable and text sizes. Sizes are packed in a long
 * as the Compose runtime packs a TextUnit (the unit type in the upper half, the float below).
 */
public class Texts {
    static final long SP = 0x1_0000_0000L;

    public static long sp(int value) {
        return sp((float) value);
    }

    public static long sp(float value) {
        // The float's raw bits fill the low 32 bits and SP sets bit 32, so sp(16) is
        // 0x1_4180_0000.
        return SP | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }

    static float toPx(long size, float density) {
        // Only the low 32 bits are read and the unit half is dropped, so sp(16) at density 2 gives
        // 32.
        return Float.intBitsToFloat((int) size) * density;
    }

    /** A text node; maxLines 0 or less means no limit. */
    public static void text(String text, UiModifier modifier, long color, long fontSize, FontWeightValue fontWeight,
                            Object fontFamily, long letterSpacing, TextAlignValue textAlign, long lineHeight, int overflow,
                            boolean softWrap, int maxLines, int minLines, Object style, Composer composer, int changed,
                            int changed1, int defaults) {
        UiNode node = UiNode.leaf(composer, modifier);
        node.text = text;
        // A colour of 0 means unset and falls back to the composer's content colour, which is how
        // TextFields gives its label the muted colour.
        node.color = color != 0L ? color : composer.contentColor;
        node.fontSize = fontSize;
        node.fontWeight = fontWeight;
        // A null alignment stores 0, a code no TextAlignValue uses.
        node.textAlign = textAlign == null ? 0 : textAlign.value;
        node.maxLines = maxLines;
    }
}
