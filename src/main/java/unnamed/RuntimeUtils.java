package unnamed;

import kotlinx.coroutines.flow.StateFlow;

/** Stands in for the UI toolkit: a flow collected into composition state, under the name IntroScreen calls it by. */
public final class RuntimeUtils {
    private RuntimeUtils() {
    }

    public static StateValue collectAsState(StateFlow flow, Composer composer) {
        return (StateValue) ComposeUtils.collectState(flow, composer);
    }
}
