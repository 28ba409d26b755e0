/*
 * Effect body that points a multi-view tile's player at the tile's channel and starts preparing
 * it, finishing without suspending.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

/** A multi-view tile's effect (TvScreensKt.showMultiView): its player plays the tile's channel. */
public final class PlayChannelEffect implements SuspendFunction2 {
    public final ExoPlayer player;
    public final Channel channel;
    public final byte kind;

    public PlayChannelEffect(ExoPlayer player, Channel channel, Object completion, byte kind) {
        this.player = player;
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // setMediaItem replaces whatever the player held, so running the effect again switches the
        // tile to this channel; prepare then starts loading it.
        player.setMediaItem(TimeshiftPlayer.buildMediaSource(channel, null));
        player.prepare();
        return UnitObject.UNIT;
    }
}
