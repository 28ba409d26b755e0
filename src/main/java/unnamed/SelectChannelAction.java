/*
 * Handles one tap on a channel row. A row built as selected only sets playerOpen to true. Any
 * other row starts its channel through playChannel, with null as the second argument.
 */
package unnamed;

/** Kind 2: a click (or the D-pad centre) on a guide row's channel name plays that channel; on the playing channel's row it opens the full-screen player. */
public final class SelectChannelAction implements Action {
    public final byte kind;
    public final PlayerViewModel viewModel;
    public final Channel channel;
    public final boolean isSelected;

    public SelectChannelAction(byte kind, PlayerViewModel viewModel, Channel channel, boolean isSelected) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.channel = channel;
        this.isSelected = isSelected;
    }

    @Override
    public Object invoke() {
        // isSelected is fixed when the action is built, so an action made earlier keeps acting on
        // the selection it saw then.
        if (isSelected) {
            viewModel.playerOpen.setValue(true);
        } else {
            viewModel.playChannel(channel, null);
        }
        return UnitObject.UNIT;
    }
}
