/*
 * Holds only a reference to its ProgressNode, which carries the property map.
 */
package unnamed;

/** Stands in for the UI toolkit: a semantics node with its configuration. */
public final class ProgressKey {
    public final ProgressNode node;

    public ProgressKey(ProgressNode node) {
        this.node = node;
    }
}
