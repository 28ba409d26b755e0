/*
 * One-argument callback whose kind decides the work. Kind 27 attaches an ExoPlayer to the given
 * SurfaceView; any other kind returns a cleanup action for a holder of players.
 */
package unnamed;

import android.view.SurfaceView;
import androidx.media3.exoplayer.ExoPlayer;

/** Multi-view's players (TvScreensKt.showMultiView): kind 27 puts a tile's player on its surface; kind 28 releases all when multi-view closes. */
public final class PlayerLambda implements Action2 {
    public final Object target;
    public final byte kind;

    public PlayerLambda(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object view) {
        if (kind == 27) {
            ((ExoPlayer) target).setVideoSurfaceView((SurfaceView) view);
            return UnitObject.UNIT;
        }
        // For every kind other than 27, target is the players holder. The returned action releases
        // each ExoPlayer, then clears the holder, so released players can't be picked up from it
        // again.
        ArrayListHolder players = (ArrayListHolder) target;
        return (Action) () -> {
            for (Object player : players.values()) {
                ((ExoPlayer) player).release();
            }
            players.clear();
            return UnitObject.UNIT;
        };
    }
}
