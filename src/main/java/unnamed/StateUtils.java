/*
 * Forwards to ComposeUtils.collectState and narrows the result to MutableState3 for its callers.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlow;

/** Stands in for the UI toolkit: a flow collected into composition state, under the name NavRouteContent calls it by. */
public final class StateUtils {
    private StateUtils() {
    }

    public static MutableState3 collectState(StateFlow flow, Composer composer) {
        // The cast throws ClassCastException if ComposeUtils returns any other kind of state.
        return (MutableState3) ComposeUtils.collectState(flow, composer);
    }
}
