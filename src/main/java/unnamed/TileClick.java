/*
 * Built once per multi-view tile, invoke does three things in order: it stores the tile's slot in
 * selected, writes an empty list to the multi-view channel state, and asks the view model to play
 * the tile's channel with null as the second argument.
 */
package unnamed;

import java.util.Collections;

/** OK on a multi-view tile (TvScreensKt.showMultiView): multi-view closes and the tile's channel plays full screen. */
public final class TileClick implements ClickAction {
    public final int slot;
    public final PlayerViewModel viewModel;
    public final Channel channel;
    public final Holder2 selected;

    public TileClick(int slot, PlayerViewModel viewModel, Channel channel, Holder2 selected) {
        this.slot = slot;
        this.viewModel = viewModel;
        this.channel = channel;
        this.selected = selected;
    }

    @Override
    public Object invoke() {
        selected.setIntValue(slot);
        // An empty list is written rather than null, so code that reads multiViewChannels can
        // iterate it without a null check.
        viewModel.multiViewChannels.setValue(Collections.emptyList());
        viewModel.playChannel(channel, null);
        return UnitObject.UNIT;
    }
}
