/*
 * Three modes in declaration order: HOME, SETTINGS and MANAGE.
 */
package unnamed;

/** Which of the main route's pages is chosen by hand: home, the settings or the channel management. */
public enum ScreenMode {
    HOME,
    SETTINGS,
    MANAGE
}
