package unnamed;

/** A colour theme as the settings sections read it (id and name for the theme picker); AppColors is its form. */
public abstract class AppTheme {
    public final String id, name;
    public final long textColor, hintColor, primaryColor, secondaryColor;

    AppTheme(String id, String name, long textColor, long hintColor, long primaryColor, long secondaryColor) {
        this.id = id;
        this.name = name;
        this.textColor = textColor;
        this.hintColor = hintColor;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
    }
}
