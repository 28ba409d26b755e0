/*
 * Maps focus calls onto plain pass-throughs. The remembered focus state is the source's own state,
 * and focusable returns the chain it was given. The player frame is the one call here that adds a
 * modifier, a fixed aspect ratio.
 */
package unnamed;

/** Stands in for the UI toolkit: focus modifiers and an interaction source's focus state under the name some screens call them by. */
public final class MetadataKeysHelper {
    private MetadataKeysHelper() {
    }

    /** Whether the source's node has focus; a change recomposes the readers. */
    public static StateValue rememberState(KeyValue2 source, Composer composer, int changed) {
        // The composer and changed flags are not read, so every call returns the same state object
        // the source already holds.
        return source.focused;
    }

    /** This stand-in's clickable nodes take focus: the one caller, the player's root, is made clickable right after (its info-bar toggle). */
    public static UiModifier focusable(UiModifier m, boolean enabled, Object interactionSource) {
        return m;
    }

    /** The video frame: 16:9 of the given height (or width), so the row beside it keeps the rest (the home screen's header and programme panel). */
    public static UiModifier playerFrame(UiModifier m) {
        // A 540-high frame comes out 960 wide, because 540 × 16 / 9 = 960.
        return UiModifier.aspectRatio(m, 16f / 9f);
    }
}
