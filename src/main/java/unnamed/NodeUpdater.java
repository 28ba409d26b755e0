/*
 * Forwards property writes to Objects2.set unchanged; finish, commit and applyPending have empty
 * bodies, so calling them or not, in any order, leaves the node as it is.
 */
package unnamed;

/** Stands in for the UI toolkit: the node updater (Objects2) under the name some screens call it by. */
public final class NodeUpdater {
    private NodeUpdater() {
    }

    public static void set(NodeSetter setter, Composer composer, Object value) {
        Objects2.set(setter, composer, value);
    }

    /** The key hash is written by set; nothing is pending. */
    public static void finish(Composer composer) {
    }

    public static void commit(Composer composer) {
    }

    public static void applyPending(Composer composer) {
    }
}
