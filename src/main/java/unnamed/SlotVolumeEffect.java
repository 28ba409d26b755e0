package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

/** A multi-view tile's effect (TvScreensKt.showMultiView): only the selected tile's player is heard. */
public final class SlotVolumeEffect implements SuspendFunction2 {
    public final ExoPlayer player;
    public final int slot;
    public final Holder2 selected;

    public SlotVolumeEffect(ExoPlayer player, int slot, Holder2 selected, Object completion) {
        this.player = player;
        this.slot = slot;
        this.selected = selected;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        player.setVolume(slot == selected.intValue() ? 1f : 0f);
        return UnitObject.UNIT;
    }
}
