/*
 * Keeps the caller's untyped map itself, so later changes to that map show through the node.
 */
package unnamed;

import java.util.Map;

/** Stands in for the UI toolkit: a semantics configuration: its properties by key. */
public final class ProgressNode {
    public final Map props;

    public ProgressNode(Map props) {
        this.props = props;
    }
}
