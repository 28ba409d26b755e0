package unnamed;

/** Stands in for the UI toolkit: painterResource under the name NavRouteContent calls it by. */
public final class NodeUtil {
    private NodeUtil() {
    }

    public static ImagePainter loadPainter(int resId, Composer composer) {
        return new ImagePainter(resId);
    }
}
