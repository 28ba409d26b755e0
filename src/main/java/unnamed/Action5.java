/*
 * Surface factory for a multi-view tile: kind 10 builds a SurfaceView from the Context argument,
 * and every other kind returns Unit.
 */
package unnamed;

import android.content.Context;
import android.view.SurfaceView;

/** A multi-view tile's video surface (TvScreensKt.showMultiView): kind 10 makes it, kind 11 lets it go. */
public final class Action5 implements Action2 {
    public final byte kind;

    public Action5(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        if (kind == 10) {
            return new SurfaceView((Context) arg);
        }
        return UnitObject.UNIT;
    }
}
