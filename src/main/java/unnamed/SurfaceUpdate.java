package unnamed;

import android.view.SurfaceView;
import androidx.media3.common.C;

/** Points the video view at the playing player (the view model's player holder), zoom (4) cropping the picture to fill it. */
public final class SurfaceUpdate implements Action2 {
    public final int resizeMode;
    public final StateValue playerHolder;

    public SurfaceUpdate(int resizeMode, StateValue playerHolder) {
        this.resizeMode = resizeMode;
        this.playerHolder = playerHolder;
    }

    @Override
    public Object invoke(Object view) {
        TimeshiftPlayer player = (TimeshiftPlayer) playerHolder.getValue();
        ((SurfaceView) view).setTag(player.player);
        player.player.setVideoSurfaceView((SurfaceView) view);
        player.player.setVideoScalingMode(resizeMode == 4 ? C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING : C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
        return UnitObject.UNIT;
    }
}
