/*
 * Selects option on whichever player is current, then adds one to key. Readers of key therefore
 * see a new value after every selection, even when the same track is chosen twice.
 */
package unnamed;

/** The audio/video panel's track rows (SettingsSectionContent2): kind 0 an audio track, 1 a subtitle track, chosen on the playing player; the panel's key is bumped. */
public final class TrackSelectAction implements ClickAction {
    public final PlayerViewModel viewModel;
    public final TrackOption option;
    public final ProfileRef key;
    public final byte kind;

    public TrackSelectAction(PlayerViewModel viewModel, TrackOption option, ProfileRef key, byte kind) {
        this.viewModel = viewModel;
        this.option = option;
        this.key = key;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kind 0 maps to 1 and any other kind to 3; that number is passed to selectTrack as its
        // second argument.
        viewModel.currentPlayer().selectTrack(option, kind == 0 ? 1 : 3);
        key.setValue(key.getIntValue() + 1);
        return UnitObject.UNIT;
    }
}
