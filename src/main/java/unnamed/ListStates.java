/*
 * Keeps one ListState per composition slot. The first composition stores a new one, and later
 * compositions return that same instance.
 */
package unnamed;

/** Stands in for the UI toolkit: a remembered lazy list state. */
public final class ListStates {
    private ListStates() {
    }

    public static ListState remember(Composer composer) {
        Object state = composer.rememberedValue();
        if (state == Sentinel.EMPTY) {
            state = new ListState();
            composer.updateRememberedValue(state);
        }
        return (ListState) state;
    }
}
