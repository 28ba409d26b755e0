/*
 * Resets the channels through the view model first and only then closes the question by writing
 * false to the confirm state; every kind runs the same two steps.
 */
package unnamed;

/** The reset question's "↺ Ja, zurücksetzen" (kind 3): the playlist's channel management is reset (ChannelLoadCoroutine) and the question closes. */
public final class GroupSelectAction implements Action {
    public final PlayerViewModel viewModel;
    public final MutableState3 confirm;
    public final byte kind;

    public GroupSelectAction(PlayerViewModel viewModel, MutableState3 confirm, byte kind) {
        this.viewModel = viewModel;
        this.confirm = confirm;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        viewModel.resetChannels();
        confirm.setValue(Boolean.FALSE);
        return UnitObject.UNIT;
    }
}
