/*
 * Static aliases over UiModifier's size helpers: fillWidth, fillHeight and squareSize pass
 * straight to fillMaxWidth, fillMaxHeight and size. FILL wraps the fill-max-size constant in a
 * factory, and the private constructor means no instance is ever made.
 */
package unnamed;

/** Stands in for the UI toolkit: the size modifiers (UiModifier) under the name some screens call them by. */
public final class ClipModifier extends UiModifier {
    public static final ModifierFactory FILL = new ModifierFactory(FILL_MAX_SIZE);

    private ClipModifier() {
        super(null, (byte) 0, 0f, 0f, 0f, 0f, 0L, null, null);
    }

    public static UiModifier fillWidth(UiModifier m, float fraction) {
        return fillMaxWidth(m, fraction);
    }

    public static UiModifier fillHeight(UiModifier m, float fraction) {
        return fillMaxHeight(m, fraction);
    }

    public static UiModifier squareSize(UiModifier m, float size) {
        return size(m, size);
    }
}
