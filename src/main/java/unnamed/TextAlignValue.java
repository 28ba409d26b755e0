/*
 * Wraps one alignment code without checking it; Texts.text copies it onto the node, and a null
 * alignment becomes 0.
 */
package unnamed;

/** Stands in for the UI toolkit: a text alignment (1 left, 2 right, 3 center, 4 justify, 5 start, 6 end). */
public final class TextAlignValue {
    public final int value;

    public TextAlignValue(int value) {
        this.value = value;
    }
}
