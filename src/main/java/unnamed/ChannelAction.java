package unnamed;

/** A guide row's action for its channel: kind 1 (a click on a row without programmes) plays it; 0, 2 and 4 (focus on its name, its empty row or one of its programmes) show it in the preview. */
public final class ChannelAction implements Action {
    public final PlayerViewModel viewModel;
    public final Channel channel;
    public final byte kind;

    public ChannelAction(PlayerViewModel viewModel, Channel channel, byte kind) {
        this.viewModel = viewModel;
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 1) {
            viewModel.playChannel(channel, null);
        } else {
            viewModel.previewChannel.setValue(channel);
        }
        return UnitObject.UNIT;
    }
}
