/*
 * Stores a theme's id and display name plus three colours and hands text, hint and primary on to
 * ThemeHolder. The package-private constructor lets only classes in this package subclass it.
 */
package unnamed;

/** A colour theme as the settings sections read it (id and name for the theme picker); AppColors is its form. */
public abstract class AppTheme extends ThemeHolder {
    public final String id, name;
    public final long hintColor, primaryColor, secondaryColor;

    AppTheme(String id, String name, long textColor, long hintColor, long primaryColor, long secondaryColor) {
        super(textColor, hintColor, primaryColor);
        this.id = id;
        this.name = name;
        this.hintColor = hintColor;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
    }
}
