/*
 * Runs one channel's action on click or focus, on one of two paths chosen by onClick. The
 * three-argument constructor leaves onClick null, so invoke plays or previews the channel by kind.
 * The four-argument one sets it, so invoke runs a management action by kind and then calls
 * onClick. The same kind means different things on the two paths: kind 1 plays the channel on one
 * and toggles its favourite on the other.
 */
package unnamed;

/** A guide row's action (and a channel menu entry of the channel management, below) for its channel: kind 1 (a click on a row without programmes) plays it; 0, 2 and 4 (focus on its name, its empty row or one of its programmes) show it in the preview. */
public final class ChannelAction implements Action {
    public final PlayerViewModel viewModel;
    public final Channel channel;
    public final byte kind;

    public ChannelAction(PlayerViewModel viewModel, Channel channel, byte kind) {
        this.viewModel = viewModel;
        this.channel = channel;
        this.kind = kind;
        this.onClick = null;
    }

    @Override
    public Object invoke() {
        if (onClick != null) {
            return manage();
        }
        // Only kind 1 plays; every other kind, not just 0, 2 and 4, sets the preview.
        if (kind == 1) {
            viewModel.playChannel(channel, null);
        } else {
            viewModel.previewChannel.setValue(channel);
        }
        return UnitObject.UNIT;
    }

    // The channel management's menu (ScreenSetup.selectionSheet), which closes after each entry:
    // 1 favourite, 2 parental lock, 3 and 4 one place up or down, 5 hide or show.
    public final Action onClick;

    public ChannelAction(PlayerViewModel viewModel, Channel channel, Action onClick, byte kind) {
        this.viewModel = viewModel;
        this.channel = channel;
        this.onClick = onClick;
        this.kind = kind;
    }

    private Object manage() {
        switch (kind) {
            case 1: viewModel.toggleFavorite(channel); break;
            case 2: viewModel.toggleLock("channel", channel.url); break;
            case 3: viewModel.moveChannelBy(channel, -1); break;
            case 4: viewModel.moveChannelBy(channel, 1); break;
            // Kind 5, and any other value without its own case, goes to setChannelHidden.
            default: viewModel.setChannelHidden(channel);
        }
        // onClick runs only after the view model has been told of the change.
        onClick.invoke();
        return UnitObject.UNIT;
    }
}
