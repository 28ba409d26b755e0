package unnamed;

/** Stands in for the UI toolkit: clip and key modifiers under the name some screens call them by. */
public final class DelayUtil {
    private DelayUtil() {
    }

    public static UiModifier padding(UiModifier m, Shape shape) {
        return UiModifier.clip(m, shape);
    }

    public static UiModifier onKey(UiModifier m, Action2 handler) {
        return UiModifier.onKeyEvent(m, handler::invoke);
    }

    public static UiModifier onPreviewKey(UiModifier m, Action2 handler) {
        return UiModifier.onPreviewKeyEvent(m, handler::invoke);
    }

    /** The clip modifier under the name the TV screens (TvScreensKt) call it by. */
    public static UiModifier clip(UiModifier m, Shape shape) {
        return UiModifier.clip(m, shape);
    }
}
