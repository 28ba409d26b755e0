/*
 * Two screens in declaration order: HOME has ordinal 0 and PLAYER has ordinal 1.
 */
package unnamed;

/** The screens PlayerApp switches between: the home layout and the full-screen player. */
public enum Screen {
    HOME,
    PLAYER
}
