/*
 * Runs on each view update: it reads the current TimeshiftPlayer from the holder, stores its
 * ExoPlayer in the view's tag, then points that player at the view.
 */
package unnamed;

import android.view.SurfaceView;

/** Points the video view at the playing player (the view model's player holder). */
public final class SurfaceUpdate implements Action2 {
    public final int resizeMode;
    public final StateValue playerHolder;

    public SurfaceUpdate(int resizeMode, StateValue playerHolder) {
        this.resizeMode = resizeMode;
        this.playerHolder = playerHolder;
    }

    @Override
    public Object invoke(Object view) {
        // The holder must hold a non-null TimeshiftPlayer. Null throws NullPointerException at
        // player.player.
        TimeshiftPlayer player = (TimeshiftPlayer) playerHolder.getValue();
        ((SurfaceView) view).setTag(player.player);
        // The tag is set first, so SurfaceRelease can later find this player to detach.
        player.player.setVideoSurfaceView((SurfaceView) view);
        return UnitObject.UNIT;
    }
}
