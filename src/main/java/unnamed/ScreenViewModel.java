/*
 * Holds one public, mutable toggle state that stays null until something sets it.
 */
package unnamed;

/* Stand-in: the view model of a screen, with the state that ApiRequestCoroutine's variant 0 reads. */
public class ScreenViewModel {
    public StateValue toggleState;
}
