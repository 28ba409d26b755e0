/*
 * Forwards each size helper to UiModifier unchanged and supplies text field defaults that are all
 * null.
 */
package unnamed;

/** Stands in for the UI toolkit: size modifiers under the names some screens call them by. */
public final class Sizes {
    public static final UiModifier FILL_MAX_SIZE = UiModifier.FILL_MAX_SIZE;

    public static UiModifier height(UiModifier m, float dp) {
        return UiModifier.height(m, dp);
    }

    public static UiModifier maxWidth(UiModifier m, float dp) {
        // Only the width is capped; NaN leaves the height bound free.
        return UiModifier.maxSize(m, dp, Float.NaN);
    }

    public static UiModifier fillMaxWidth(UiModifier m, float fraction) {
        return UiModifier.fillMaxWidth(m, fraction);
    }

    // The TV screens' (TvScreensKt) text field: no visual transformation, default colours.
    public static final Object NO_TRANSFORM = null;

    public static Object textFieldColors(long text, long focusedText, long cursor, long focusedBorder, long focusedLabel, long label, Composer composer, int key) {
        // Returns null whatever the arguments, so callers get no colours object and the composer
        // is never touched.
        return null;
    }

    /** The object instance IntroScreen touches (player area). */
    public static final Sizes INSTANCE = new Sizes();
}
