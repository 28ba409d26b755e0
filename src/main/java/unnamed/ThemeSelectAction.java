/*
 * Writes the chosen theme's id into the view model's theme state and returns Unit. kind only
 * records where the action came from and does not change what it does.
 */
package unnamed;

/** Picks a theme in the settings: kind 0 from the theme row, 1 from the theme cards; both store its id. */
public final class ThemeSelectAction implements Action {
    public final byte kind;
    public final PlayerViewModel settings;
    public final AppTheme theme;

    public ThemeSelectAction(PlayerViewModel settings, AppTheme theme, byte kind) {
        this.kind = kind;
        this.settings = settings;
        this.theme = theme;
    }

    @Override
    public Object invoke() {
        settings.getTheme().setValue(theme.id);
        return UnitObject.UNIT;
    }
}
