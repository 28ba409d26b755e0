/*
 * Builds media3's DefaultLivePlaybackSpeedControl once, at construction, and keeps it in a final
 * field for the player builder to read.
 */
package unnamed;

import androidx.media3.exoplayer.DefaultLivePlaybackSpeedControl;

/* Stand-in: ExoPlayer.Builder's live playback speed control, given the two offsets in microseconds (the
   largest live offset error at unit speed, the target offset increment on rebuffer); it builds media3's. */
public final class LoadControlConfig {
    public final DefaultLivePlaybackSpeedControl control;

    public LoadControlConfig(long maxLiveOffsetErrorUs, long targetLiveOffsetIncrementUs) {
        // The builder takes milliseconds, so both microsecond offsets go through PlayerUtil.usToMs
        // first. Builder settings not made here keep media3's defaults.
        this.control = new DefaultLivePlaybackSpeedControl.Builder()
                .setMaxLiveOffsetErrorMsForUnitSpeed(PlayerUtil.usToMs(maxLiveOffsetErrorUs))
                .setTargetLiveOffsetIncrementOnRebufferMs(PlayerUtil.usToMs(targetLiveOffsetIncrementUs)).build();
    }
}
