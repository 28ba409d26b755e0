/*
 * Re-runs ScreenSetup.selectionSheet with the view model, item, callbacks and flags captured when
 * the sheet was last composed, so the composer can restart just that group.
 */
package unnamed;

/** Restart block of ScreenSetup.selectionSheet. */
public final class SelectionSheetRestore implements SuspendFunction2 {
    public final PlayerViewModel viewModel;
    public final Argument item;
    public final Action onClick, onManage;
    public final Action2 onMove;
    public final int changed, defaults;

    public SelectionSheetRestore(PlayerViewModel viewModel, Argument item, Action onClick, Action onManage, Action2 onMove, int changed, int defaults) {
        this.viewModel = viewModel;
        this.item = item;
        this.onClick = onClick;
        this.onManage = onManage;
        this.onMove = onMove;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Only the composer argument is used; the incoming changed flags are ignored. The stored
        // flags, with their low bit set, go through CoroutineUtils.updateChangedFlags, and
        // defaults is passed unchanged.
        ScreenSetup.selectionSheet(viewModel, item, onClick, onManage, onMove, (Composer) composer, CoroutineUtils.updateChangedFlags(this.changed | 1), defaults);
        return UnitObject.UNIT;
    }
}
