/*
 * Holds one fixed dark palette as packed colour longs. It fans the seven constructor colours out
 * to the many alias fields that screens read, so each alias always equals its source colour. The
 * super call registers the theme id and display name. It passes text, muted text, accent and
 * surface as the base theme's text, hint, primary and secondary colours.
 */
package unnamed;

/** The screens' colour theme (Compose colours packed in longs, see TimeValue): the dark theme, id "dunkel". */
public final class AppColors extends AppTheme {
    public final long background, surface, surfaceVariant, text, textMuted, accent, highlight;

    public AppColors(long background, long surface, long surfaceVariant, long text, long textMuted, long accent, long highlight) {
        // surface becomes AppTheme's secondaryColor, while the secondary alias below holds the
        // muted text, so the two "secondary" values differ.
        super("dunkel", "Dunkel", text, textMuted, accent, surface);
        this.background = background;
        this.surface = surface;
        this.surfaceVariant = surfaceVariant;
        this.text = text;
        this.textMuted = textMuted;
        this.accent = accent;
        this.highlight = highlight;
        // Java requires every final alias to be assigned exactly once here; a new alias field
        // needs its own assignment line or the class will not compile.
        textPrimary = text;
        textSecondary = textMuted;
        onAccent = background;
        onSurface = text;
        muted = textMuted;
        onSurfaceMuted = textMuted;
        primary = accent;
        // highlight serves both as the warning colour and, further down, as the status colour.
        warningColor = highlight;
        secondaryTextColor = textMuted;
        secondary = textMuted;
        border = accent;
        surfaceColor = surface;
        statusColor = highlight;
    }

    /** The text colours under the names some screens read them by; text on the accent is the background colour. */
    public final long textPrimary, textSecondary, onAccent;

    // the colour of destructive actions (a playlist's "Löschen").
    public final long danger = TimeValue.of(0xFFFF5252);
    /** The text colours under the names the TV screens (TvScreensKt) read them by. */
    public final long onSurface, muted;
    /** The muted text and the accent under the names the main route (NavRouteContent's intro page) reads them by. */
    public final long onSurfaceMuted, primary;
    /** settings (SettingsSectionContent): the muted text under this name. */
    public final long secondaryTextColor, secondary;

    /** The border of a channel row in reorder mode (ScreenSetup.channelRow): the accent. */
    public final long border;
}
