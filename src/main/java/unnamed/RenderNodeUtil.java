/*
 * Forwards to RenderNode.discardDisplayList, which frees the node's recorded drawing.
 */
package unnamed;

import android.graphics.RenderNode;

public abstract class RenderNodeUtil {
    public static void discardDisplayList(RenderNode renderNode) {
        renderNode.discardDisplayList();
    }
}
