package unnamed;

/** Stands in for the UI toolkit: the node updater (Objects2) under the name some screens call it by. */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    public static void apply(NodeSetter setter, Composer composer, Object value) {
        Objects2.set(setter, composer, value);
    }

    /** The key hash is written by apply; nothing is pending. */
    public static void markKeyApplied(Composer composer) {
    }
}
