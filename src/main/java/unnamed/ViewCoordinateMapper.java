/*
 * Maps view coordinates to window coordinates. It combines the view's screen-global transform with
 * the offset between the root view's screen and window positions.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

public final class ViewCoordinateMapper
{
    public static final ViewCoordinateMapper INSTANCE;

    static {
        INSTANCE = new ViewCoordinateMapper();
    }

    /**
     * matrix, matrixValues and location are caller-supplied scratch objects and are all
     * overwritten. The loop climbs to the topmost View ancestor, whose offsets are measured.
     */
    public final void calculateMatrixToWindow(View view, final float[] matrixValues, final Matrix matrix, final int[] location) {
        matrix.reset();
        view.transformMatrixToGlobal(matrix);
        // walk up to the root view
        ViewParent parent;
        for (parent = view.getParent(); parent instanceof View; parent = view.getParent()) {
            view = (View)parent;
        }
        view.getLocationOnScreen(location);
        final int screenX = location[0];
        final int screenY = location[1];
        view.getLocationInWindow(location);
        // Example: a root at screen (0, 63) and window (0, 0) gives a translation of (0, -63),
        // moving screen-based results into window space.
        matrix.postTranslate(location[0] - screenX, location[1] - screenY);
        MatrixUtils.copyToArray(matrix, matrixValues);
    }
}
