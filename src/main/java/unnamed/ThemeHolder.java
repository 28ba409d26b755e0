package unnamed;

/** The colour theme (AppColors) under the name and field names some settings files read it by: text, muted text, accent and warning colours. */
public abstract class ThemeHolder {
    public final long textColor, mutedColor, accentColor;
    /** A hint that something must be done first (AppColors: the highlight colour of the status line). */
    public long warningColor;

    ThemeHolder(long textColor, long mutedColor, long accentColor) {
        this.textColor = textColor;
        this.mutedColor = mutedColor;
        this.accentColor = accentColor;
        this.warningColor = accentColor;
    }
}
