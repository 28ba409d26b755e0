/*
 * Passes the dialog's text to the view model. Kind 12 creates a group holding newGroup's channel,
 * and any other kind renames rename's group. onClick runs after either. Each constructor fills
 * only one selection and leaves the other null, so the kind must match the constructor used.
 */
package unnamed;

/** The text dialog's confirm for a new group (kind 12; the channel being moved goes into it) or a group's new name (kind 13); then the menu closes. */
public final class RenameAction implements Action2 {
    public final PlayerViewModel viewModel;
    public final Action onClick;
    public final NewGroupSelection newGroup;
    public final RenameGroupSelection rename;
    public final byte kind;

    public RenameAction(PlayerViewModel viewModel, Action onClick, NewGroupSelection newGroup, byte kind) {
        this.viewModel = viewModel;
        this.onClick = onClick;
        this.newGroup = newGroup;
        this.rename = null;
        this.kind = kind;
    }

    public RenameAction(PlayerViewModel viewModel, RenameGroupSelection rename, Action onClick, byte kind) {
        this.viewModel = viewModel;
        this.onClick = onClick;
        this.newGroup = null;
        this.rename = rename;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object text) {
        if (kind == 12) {
            viewModel.createGroup((String) text, newGroup.channel);
        } else {
            viewModel.renameGroup(rename.name, (String) text);
        }
        onClick.invoke();
        return UnitObject.UNIT;
    }
}
