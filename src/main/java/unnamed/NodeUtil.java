package unnamed;

/** Stands in for the UI toolkit: painterResource under the name NavRouteContent calls it by. */
public final class NodeUtil {
    private NodeUtil() {
    }

    public static ImagePainter loadPainter(int resId, Composer composer) {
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
}
