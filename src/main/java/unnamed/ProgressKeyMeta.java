/*
 * No equals is defined, so two keys with the same name are still different keys.
 */
package unnamed;

/** Stands in for the UI toolkit: a semantics property key. */
public final class ProgressKeyMeta {
    public final String name;

    public ProgressKeyMeta(String name) {
        this.name = name;
    }
}
