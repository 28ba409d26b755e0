/*
 * Applies the fixed gain to the selection's channel through the view model, then runs onClick, so
 * the gain is set before the menu reacts.
 */
package unnamed;

/** The volume menu's entry: the channel's gain in dB; then the menu closes. */
public final class VolumeAction implements Action {
    public final PlayerViewModel viewModel;
    public final VolumeSelection volume;
    public final Action onClick;
    /**
     * Fixed at construction, so each menu entry holds its own action.
     */
    public final int db;

    public VolumeAction(PlayerViewModel viewModel, VolumeSelection volume, Action onClick, int db) {
        this.viewModel = viewModel;
        this.volume = volume;
        this.onClick = onClick;
        this.db = db;
    }

    @Override
    public Object invoke() {
        viewModel.setChannelGain(volume.channel, db);
        onClick.invoke();
        return UnitObject.UNIT;
    }
}
