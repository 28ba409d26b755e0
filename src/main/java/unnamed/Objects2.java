package unnamed;

/** Stands in for the UI toolkit: the updater that writes a node's properties while its group is open. */
public final class Objects2 {
    private Objects2() {
    }

    public static void set(NodeSetter setter, Composer composer, Object value) {
        composer.currentNode().set(setter.kind, value);
    }

    /** The key hash is written by set; nothing is pending. */
    public static void applyPendingHash(Composer composer) {
    }
}
