package unnamed;

/** Stands in for the UI toolkit: focus modifiers and an interaction source's focus state under the name some screens call them by. */
public final class MetadataKeysHelper {
    private MetadataKeysHelper() {
    }

    /** Whether the source's node has focus; a change recomposes the readers. */
    public static StateValue rememberState(KeyValue2 source, Composer composer, int changed) {
        return source.focused;
    }

    /** This stand-in's clickable nodes take focus; a plain focusable node is one that does nothing on a click. */
    public static UiModifier focusable(UiModifier m, boolean enabled, Object interactionSource) {
        return enabled ? UiModifier.clickable(m, () -> kotlin.Unit.INSTANCE) : m;
    }

    /** The video frame: this stand-in keeps no aspect ratio, the frame takes the given size. */
    public static UiModifier playerFrame(UiModifier m) {
        return m;
    }
}
