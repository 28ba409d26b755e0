/*
 * Immutable bundle of a title, four edge values, scale, rotation, alpha and an item list, with a
 * bit mask picking defaults for omitted arguments.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LayoutParams {
    public final String title;
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final float scale;
    public final float rotation;
    public final float alpha;
    public final List items;
    public final ArrayList entries;

    public LayoutParams(String title, float left, float top, float right, float bottom, float scale,
                        float rotation, float alpha, List items, int mask) {
        // Each set mask bit replaces its argument: 1 title "", 2/4/8 left/top/right 0, 16 bottom
        // 1, 32 scale 1, 64 rotation 0, 128 alpha 0, 256 items empty; e.g. mask 48 resets bottom
        // and scale.
        if ((mask & 1) != 0) title = "";
        if ((mask & 2) != 0) left = 0.0f;
        if ((mask & 4) != 0) top = 0.0f;
        if ((mask & 8) != 0) right = 0.0f;
        if ((mask & 16) != 0) bottom = 1.0f;
        if ((mask & 32) != 0) scale = 1.0f;
        if ((mask & 64) != 0) rotation = 0.0f;
        if ((mask & 128) != 0) alpha = 0.0f;
        if ((mask & 256) != 0) {
            int i = PathDefaults.defaultValue;
            items = kotlin.collections.CollectionsKt.emptyList();
        }
        // entries always starts as a fresh empty list and is never taken from the caller.
        ArrayList entries = new ArrayList();
        this.title = title;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.scale = scale;
        this.rotation = rotation;
        this.alpha = alpha;
        this.items = items;
        this.entries = entries;
    }
}
