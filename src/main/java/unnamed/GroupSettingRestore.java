/*
 * Takes the typed group name as the call's argument and casts it to String, creates the group with
 * it and a null second argument, and only then calls onClick; every kind does the same.
 */
package unnamed;

/** The "＋ Neue Gruppe" dialog's confirm (kind 0): the group is made (GroupCreator), then the dialog closes. */
public final class GroupSettingRestore implements Action2 {
    public final PlayerViewModel viewModel;
    public final Action onClick;
    public final byte kind;

    public GroupSettingRestore(PlayerViewModel viewModel, Action onClick, byte kind) {
        this.viewModel = viewModel;
        this.onClick = onClick;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object text) {
        viewModel.createGroup((String) text, null);
        onClick.invoke();
        return UnitObject.UNIT;
    }
}
