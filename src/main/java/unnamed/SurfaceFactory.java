package unnamed;

import android.content.Context;
import android.view.SurfaceView;

/** The video view of the player's surface; resizeMode (0 fit, 3 stretch, 4 zoom) is applied by SurfaceUpdate, as the player's scaling mode. */
public final class SurfaceFactory implements Action2 {
    public final int resizeMode;

    public SurfaceFactory(int resizeMode) {
        this.resizeMode = resizeMode;
    }

    @Override
    public Object invoke(Object context) {
        SurfaceView view = new SurfaceView((Context) context);
        view.setFocusable(false);
        return view;
    }
}
