/*
 * Takes the confirmed text of the edit dialog and hands it to the view model for the edited
 * channel. Only after that does it run onClick.
 */
package unnamed;

/** The text dialog's confirm for a channel's own name (kind 0) or EPG id (kind 1); then the menu closes. */
public final class ChannelEditAction implements Action2 {
    public final PlayerViewModel viewModel;
    public final ChannelEditSelection edit;
    public final Action onClick;
    public final byte kind;

    public ChannelEditAction(PlayerViewModel viewModel, ChannelEditSelection edit, Action onClick, byte kind) {
        this.viewModel = viewModel;
        this.edit = edit;
        this.onClick = onClick;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object text) {
        // The text must be a String, or the cast throws. Kind 1 passes true, and every other kind
        // edits the name.
        viewModel.editChannelName(edit.channel, (String) text, kind == 1);
        onClick.invoke();
        return UnitObject.UNIT;
    }
}
