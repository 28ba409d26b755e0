/*
 * Draws progress as plain boxes. circular outlines a circle in color at the stroke width; linear
 * reads the share from progress once per composition and fills that fraction of the width.
 */
package unnamed;

/** Stands in for the UI toolkit: progress indicators; the spinner is a still ring, the bar its filled share. */
public final class Progress {
    private Progress() {
    }

    public static void circular(UiModifier m, long color, float strokeWidth, long trackColor, int cap, float gap, Composer composer, int changed) {
        BoxLayout.box(UiModifier.border(m, strokeWidth, color, Shape.CIRCLE), composer, changed);
    }

    public static void linear(Action progress, UiModifier m, long color, long trackColor, int cap, float gap, Object stop, Composer composer, int changed) {
        float share = ((Number) progress.invoke()).floatValue();
        // The share is floored at 0.001, so the width fraction is never zero or negative: -0.2 and
        // 0 both draw 0.1% wide, and 0.5 draws half. Values above 1 pass through unchanged.
        BoxLayout.box(UiModifier.background(UiModifier.fillMaxWidth(m, Math.max(share, 0.001f)), color, Shape.RECT), composer, changed);
    }
}
