/*
 * Pairs the two dispatcher sources an owner may offer; either may be null, and
 * BackDispatcherEffect registers only with backPressed.
 */
package unnamed;

import androidx.activity.OnBackPressedDispatcher;

/** The dispatchers a BackHandler's owner provides: a navigation-event one and/or the back-pressed one. */
public final class BackDispatchers {
    public final Object navigation;
    public final OnBackPressedDispatcher backPressed;

    public BackDispatchers(Object navigation, OnBackPressedDispatcher backPressed) {
        this.navigation = navigation;
        this.backPressed = backPressed;
    }
}
