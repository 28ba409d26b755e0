/*
 * Holds five colours as long values, fixed at construction: background, surface, text, muted text
 * and accent.
 */
package unnamed;

/** The colours of the intro and onboarding screens. */
public final class IntroState {
    public final long background, surface, text, mutedText, accent;

    public IntroState(long background, long surface, long text, long mutedText, long accent) {
        this.background = background;
        this.surface = surface;
        this.text = text;
        this.mutedText = mutedText;
        this.accent = accent;
    }
}
