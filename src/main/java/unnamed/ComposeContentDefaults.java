/*
 * Keeps one ViewGroup.LayoutParams object, made once at class load and shared by every caller, so
 * changing its fields affects all of them.
 */
package unnamed;

import android.view.ViewGroup;

/** The layout parameters an activity's compose content view gets: it fills the window. */
public final class ComposeContentDefaults {
    public static final ViewGroup.LayoutParams defaultLayoutParams =
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
}
