/*
 * Holds the theme's colours as packed longs. The three constructor colours are also copied into
 * alias fields, so settings code can read them by other names.
 */
package unnamed;

/** The colour theme (AppColors) under the name and field names some settings files read it by: text, muted text, accent and warning colours. */
public abstract class ThemeHolder {
    public final long textColor, mutedColor, accentColor;
    /** Secondary text (SettingsPerformanceSection's cache usage, ComposeLambda's hints): the muted colour. AppTheme's own secondaryColor (the surface, as RecordingsContent reads it) hides it for AppTheme's readers. */
    public final long secondaryColor;
    /** A hint that something must be done first (AppColors: the highlight colour of the status line). */
    public long warningColor;
    /** account (SettingsScreenLambda2): the muted text, the card surface and the status line's colour under the names it reads them by. */
    public final long subtleTextColor;
    public long surfaceColor, statusColor;

    /**
     * The aliases take their values once, here: secondaryColor and subtleTextColor from muted,
     * warningColor and statusColor from accent, and primaryColor from text. Later writes to the
     * mutable aliases do not follow their source, and surfaceColor stays 0 until something assigns
     * it.
     */
    ThemeHolder(long textColor, long mutedColor, long accentColor) {
        this.textColor = textColor;
        this.mutedColor = mutedColor;
        this.accentColor = accentColor;
        this.secondaryColor = mutedColor;
        this.warningColor = accentColor;
        this.primaryColor = textColor;
        this.subtleTextColor = mutedColor;
        this.statusColor = accentColor;
    }

    // options (ComposeLambda kind 3): the primary text colour (the text colour).
    public long primaryColor;
}
