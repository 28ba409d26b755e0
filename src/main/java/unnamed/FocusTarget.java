/*
 * Holds the node a requester is bound to and moves focus to that node on request. Until node is
 * set, requestFocus does nothing.
 */
package unnamed;

/** Stands in for the UI toolkit: a focus requester; the focusRequester modifier ties it to its node. */
public class FocusTarget {
    UiNode node;

    /** Makes a requester and keeps it in the slot that the caller has just read empty. */
    public static FocusTarget remember(Composer composer) {
        FocusTarget target = new FocusTarget();
        composer.updateRememberedValue(target);
        return target;
    }

    /** Moves focus to the node that carries this requester, if it is in the tree. */
    public void requestFocus() {
        // Focus goes through the node's owning view. A node without an owner drops the request
        // without any error.
        ComposeContentView view = node == null ? null : node.owner();
        if (view != null) {
            view.focus(node);
        }
    }
}
