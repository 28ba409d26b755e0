/*
 * Lets code outside the ui module read a Compose modifier node's internal kind masks, its child
 * and its coroutine scope, through public final methods.
 */
package unnamed;

/* Stand-in: A node of the modifier chain (Compose's Modifier.Node). */
public abstract class ModifierNode extends androidx.compose.ui.Modifier.Node {
    // pieces (FontTypefaceLoader.findLayoutNode): the node's kinds and child, which Compose keeps internal.
    public final int getKindSet() {
        return getKindSet$ui_release();
    }

    public final int getAggregateChildKindSet() {
        return getAggregateChildKindSet$ui_release();
    }

    public final ModifierNode getChild() {
        // The child must itself be a ModifierNode, or the cast throws.
        return (ModifierNode) getChild$ui_release();
    }

    // toolkit (FlingAnimationNode): the node's coroutine scope under the name it reads.
    public final m70 coroutineScope() {
        kotlinx.coroutines.CoroutineScope scope = getCoroutineScope();
        // The returned reference reads the scope's context on each call rather than capturing it
        // once.
        return scope::getCoroutineContext;
    }
}
