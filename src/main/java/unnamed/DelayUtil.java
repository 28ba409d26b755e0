/*
 * Static helpers that pass modifier calls through to UiModifier under other names. padding and
 * clip(Shape) both clip to the shape. onKey wraps each raw event in a KeyEventHolder before the
 * handler sees it, and the clip overload that takes an Action2 is just onKey. animatedContent
 * composes content once for targetState and does not read transitionSpec, alignment, label or
 * contentKey. rememberScroll and withScroll go together: the state that the first remembers is the
 * one the second must be given.
 */
package unnamed;

/** Stands in for the UI toolkit: clip and key modifiers under the name some screens call them by. */
public final class DelayUtil {
    private DelayUtil() {
    }

    public static UiModifier padding(UiModifier m, Shape shape) {
        return UiModifier.clip(m, shape);
    }

    /** The handler gets the key event as Compose's (KeyEventHolder), as the player's keys (KeyEventHandler) read it. */
    public static UiModifier onKey(UiModifier m, Action2 handler) {
        // The cast assumes the toolkit hands over an android.view.KeyEvent; any other event type
        // throws ClassCastException here.
        return UiModifier.onKeyEvent(m, event -> handler.invoke(new KeyEventHolder((android.view.KeyEvent) event)));
    }

    public static UiModifier onPreviewKey(UiModifier m, Action2 handler) {
        // Unlike onKey, the preview handler gets the event unwrapped, so a handler that expects a
        // KeyEventHolder does not fit here.
        return UiModifier.onPreviewKeyEvent(m, handler::invoke);
    }

    /** The clip modifier under the name the TV screens (TvScreensKt) call it by. */
    public static UiModifier clip(UiModifier m, Shape shape) {
        return UiModifier.clip(m, shape);
    }

    /**
     * Animated content (player area): the page of targetState, composed in a group of its own key
     * with the content scope; the stand-in lets the transition jump to its end.
     */
    public static void animatedContent(Object targetState, UiModifier modifier, Action2 transitionSpec, Object alignment, String label,
            Object contentKey, ComposableLambda content, Composer composer, int changed) {
        // The group is keyed by targetState, so each target's content gets its own group.
        composer.startMovableGroup(-5, targetState);
        content.invoke(Composer2.INSTANCE, targetState, composer, 0);
        composer.endGroup();
    }

    /** A key handler (onKey) under the name the channel rows (ScreenSetup.channelRow) call it by. */
    public static UiModifier clip(UiModifier m, Action2 handler) {
        return onKey(m, handler);
    }

    // settings (SettingsSectionContent2): a scrolling column's modifier and its remembered state.
    public static Object rememberScroll(Composer composer) {
        return ModifierExtras.rememberScrollState(composer);
    }

    public static UiModifier withScroll(UiModifier m, Object state) {
        return ModifierExtras.verticalScroll(m, state);
    }
}
