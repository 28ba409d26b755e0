/*
 * Makes the player's view: each invoke wraps the given context in a new SurfaceView.
 */
package unnamed;

import android.content.Context;
import android.view.SurfaceView;

/**
 * Stand-in (services2): the external engine's player view factory of TvScreensKt.showPlaybackStatus (kind 2).
 * The engine (libmpv) is not in the build, so the view is a plain SurfaceView.
 */
public final class ViewFactory implements Action2 {
    public final MutableState2 settings;
    public final byte kind;

    public ViewFactory(MutableState2 settings, byte kind) {
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object context) {
        // The argument must be an Android Context; settings and kind play no part in building the
        // view.
        return new SurfaceView((Context) context);
    }
}
