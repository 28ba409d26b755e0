/*
 * Static padding helpers that forward to UiModifier's padding and paddingSymmetric. The private
 * constructor keeps the class from being instantiated.
 */
package unnamed;

/** Stands in for the UI toolkit: the modifiers (UiModifier) under the name some screens call them by; mask holds the defaults, unused here. */
public final class ModifierUtils extends UiModifier {
    private ModifierUtils() {
        super(null, (byte) 0, 0f, 0f, 0f, 0f, 0L, null, null);
    }

    public static UiModifier padAll(UiModifier m, float all) {
        return padding(m, all);
    }

    public static UiModifier padHV(UiModifier m, float horizontal, float vertical) {
        return paddingSymmetric(m, horizontal, vertical);
    }

    public static UiModifier padSymmetric(UiModifier m, float horizontal, float vertical, int mask) {
        // The mask is not read, so this builds the same modifier as padHV given the same values.
        return paddingSymmetric(m, horizontal, vertical);
    }

    public static UiModifier padEach(UiModifier m, float start, float top, float end, float bottom, int mask) {
        // The values are passed on in start, top, end, bottom order; the mask is not read.
        return padding(m, start, top, end, bottom);
    }
}
