/*
 * Detaches the player from a video view as the view goes. It finds the player through the tag that
 * SurfaceUpdate set on the view.
 */
package unnamed;

import android.view.SurfaceView;
import androidx.media3.exoplayer.ExoPlayer;

/** Kind 20: the video view leaves its player when it goes. */
public final class SurfaceRelease implements Action2 {
    public final byte kind;

    public SurfaceRelease(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object view) {
        // The tag is the only link back to the player, so this relies on SurfaceUpdate having
        // stored it.
        Object player = ((SurfaceView) view).getTag();
        // A view with no tag, or a tag of another type, makes this a no-op instead of an
        // exception.
        if (player instanceof ExoPlayer) {
            ((ExoPlayer) player).clearVideoSurfaceView((SurfaceView) view);
        }
        return UnitObject.UNIT;
    }
}
