/*
 * Puts the picked channel into one tile of the multi-view. It then closes the picker by clearing
 * its showing state.
 */
package unnamed;

import java.util.ArrayList;

/** A channel picked for a multi-view tile (TvScreensKt.showMultiView's swap): it takes the tile's place; the picker closes. */
public final class MultiViewContent implements Action2 {
    public final byte kind;
    public final int slot;
    public final PlayerViewModel viewModel;
    public final MutableState2 showing;

    public MultiViewContent(byte kind, int slot, PlayerViewModel viewModel, MutableState2 showing) {
        this.kind = kind;
        this.slot = slot;
        this.viewModel = viewModel;
        this.showing = showing;
    }

    @Override
    public Object invoke(Object channel) {
        // A fresh copy is edited and written back, so the list the state held is never changed in
        // place.
        ArrayList<Channel> list = new ArrayList<>(viewModel.multiViewChannels.getValue());
        // For example, slot 2 with four tiles replaces the third. A slot at or past the size
        // leaves the tiles as they were, yet the picker still closes.
        if (slot < list.size()) {
            list.set(slot, (Channel) channel);
            viewModel.multiViewChannels.setValue(list);
        }
        showing.setValue(null);
        return UnitObject.UNIT;
    }
}
