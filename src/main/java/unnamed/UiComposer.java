/*
 * A Composer subclass that passes its owner to the superclass. skip is another name for
 * skipToGroupEnd, and each instance builds one EffectContext bound to itself.
 */
package unnamed;

/** Stands in for the UI toolkit: the composer under the name some screens take it by. */
public final class UiComposer extends Composer {
    public UiComposer(ComposeContentView owner) {
        super(owner);
    }

    // pieces (DrawableCallback): skipToGroupEnd under the name it calls.
    public final void skip() {
        // Must be called where skipping to the group's end is allowed, as skipToGroupEnd itself
        // requires.
        skipToGroupEnd();
    }

    // services2 (TvScreensKt.showPlaybackStatus): the context its LaunchedTask launches in.
    public final EffectContext effectContext = new EffectContext(this);
}
