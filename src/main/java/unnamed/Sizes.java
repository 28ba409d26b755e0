package unnamed;

/** Stands in for the UI toolkit: size modifiers under the names some screens call them by. */
public final class Sizes {
    public static final UiModifier FILL_MAX_SIZE = UiModifier.FILL_MAX_SIZE;

    public static UiModifier height(UiModifier m, float dp) {
        return UiModifier.height(m, dp);
    }

    public static UiModifier maxWidth(UiModifier m, float dp) {
        return UiModifier.maxSize(m, dp, Float.NaN);
    }

    public static UiModifier fillMaxWidth(UiModifier m, float fraction) {
        return UiModifier.fillMaxWidth(m, fraction);
    }
}
