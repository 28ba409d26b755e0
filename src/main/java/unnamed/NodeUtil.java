/*
 * Helpers that screens call by these names: painter loading, a semantics invalidation hook, and a
 * box layout around one content block. loadPainter reads nothing from the composer and invalidate
 * does nothing with its node; the four-argument render goes through PlayerOverlays.node with a
 * top-start box policy.
 */
package unnamed;

/** Stands in for the UI toolkit: painterResource under the name NavRouteContent calls it by. */
public final class NodeUtil {
    private NodeUtil() {
    }

    public static ImagePainter loadPainter(int resId, Composer composer) {
        // Builds a new ImagePainter from the resource id on every call; nothing is remembered
        // across recompositions, and the composer is not read.
        return new ImagePainter(resId);
    }

    // pieces (ContinuationState): the suspend function its frame re-enters; its body is not in the first commit.
    public static Object runSuspending(Object receiver, kotlin.coroutines.Continuation continuation) {
        throw new UnsupportedOperationException("NodeUtil.runSuspending: its body is not in the first commit");
    }

    // s5d (WorkCleanupTask kind 0): an attached node's value; its body is not in the first commit.
    public static Object readValue(ModifierNode node) {
        throw new UnsupportedOperationException("NodeUtil.readValue: its body is not in the first commit");
    }

    // the text field (TextFieldSemanticsModifier): invalidateSemantics; the UI stand-in keeps no semantics.
    public static void invalidate(ModifierNode node) {
    }

    // toolkit (ComposeBlockLambda): the composable it restarts; no file of the first commit holds it.
    public static void render(UiModifier modifier, ChannelSource source, ListenerRef listener, boolean selected, ShapeRef shape, boolean enabled,
                              SyncState syncState, ArrangementSpec arrangement, AlignSpec alignment, FlingConfig fling, ActionFlow actions,
                              ContentSlot content, Composer composer, int changed, int changed1, int defaults) {
        throw new UnsupportedOperationException("NodeUtil.render: the composable is not in the first commit");
    }

    // text field (ChannelListComposable): a plain layout of one content block in a box with the modifier.
    public static void render(UiModifier modifier, ComposableBlock content, Composer composer, int changed) {
        // The content lambda is called from inside the node's block with this same composer and
        // flags 0; the caller's changed value is not passed on.
        PlayerOverlays.node(MathFunctionsRef.boxPolicy(LayoutConstants.TOP_START, false), modifier, composer,
                () -> content.invoke(composer, 0));
    }
}
