/*
 * Re-runs one of two composables when the restart block is invoked: kind 5 calls
 * groupSettingsScreen, and any other kind calls newGroupButton, both with the stored view model
 * and action.
 */
package unnamed;

/** Restart block of the channel management: kind 5 ScreenSetup.groupSettingsScreen, 6 newGroupButton. */
public final class GroupRestore implements SuspendFunction2 {
    public final byte kind;
    public final int changed;
    public final Action action;
    public final PlayerViewModel viewModel;

    public GroupRestore(byte kind, int changed, Action action, PlayerViewModel viewModel) {
        this.kind = kind;
        this.changed = changed;
        this.action = action;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The stored changed flags, with the lowest bit forced on, go through updateChangedFlags;
        // the composer's own changed argument is not used for them.
        int flags = CoroutineUtils.updateChangedFlags(this.changed | 1);
        if (kind == 5) {
            ScreenSetup.groupSettingsScreen(viewModel, action, (Composer) composer, flags);
        } else {
            ScreenSetup.newGroupButton(viewModel, action, (Composer) composer, flags);
        }
        return UnitObject.UNIT;
    }
}
