/*
 * set passes its arguments straight to Objects2.set, and validate does nothing, so pairing the two
 * gives only the write.
 */
package unnamed;

/** Stands in for the UI toolkit: the node updater (Objects2) under the name some screens call it by. */
public final class Updater {
    private Updater() {
    }

    public static void set(NodeSetter setter, Composer composer, Object value) {
        Objects2.set(setter, composer, value);
    }

    /** The key hash is written by set; nothing is pending. */
    public static void validate(Composer composer) {
    }
}
