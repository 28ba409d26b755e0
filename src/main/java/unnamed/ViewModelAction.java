package unnamed;

/** The screens' view-model actions: kind 12 (a click on the preview) opens the full-screen player; 14 and 15 (back and "Fertig" on the recording-selection bar) end the selection, which keeps no state of its own here. */
public final class ViewModelAction implements Action {
    public final PlayerViewModel viewModel;
    public final byte kind;

    public ViewModelAction(PlayerViewModel viewModel, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 12) {
            viewModel.playerOpen.setValue(true);
        }
        return UnitObject.UNIT;
    }
}
