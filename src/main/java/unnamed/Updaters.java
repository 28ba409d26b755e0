/*
 * Passes node writes to Objects2.set and has applyDefaults ask Objects2 to apply the pending key
 * hash; nothing is stored here.
 */
package unnamed;

/** Stands in for the UI toolkit: the node updater under the name some screens call it by. */
public final class Updaters {
    public static void set(NodeSetter setter, Composer composer, Object value) {
        Objects2.set(setter, composer, value);
    }

    public static void applyDefaults(Composer composer) {
        Objects2.applyPendingHash(composer);
    }
}
