/*
 * Handles one back press in three exclusive steps in priority order: drop a typed number, else
 * return to the previous channel, else close the player. The check reads the osdText state handed
 * to the constructor, while the clearing writes viewModel.osdText. A later press sees the text
 * gone only if both refer to one state.
 */
package unnamed;

/**
 * Kind 1: back in the full-screen player ("Zurück = letzter Kanal"): a typed channel number is dropped first; otherwise the
 * channel played before plays, once (the previous channel is then forgotten); with none, the player is left for the home screen.
 */
public final class BackAction implements Action {
    public final PlayerViewModel viewModel;
    public final MutableState2 infoVisible;
    public final MutableState2 osdText;
    public final MutableState2 backPressedOnce;
    public final byte kind;

    public BackAction(PlayerViewModel viewModel, MutableState2 infoVisible, MutableState2 osdText, MutableState2 backPressedOnce, byte kind) {
        this.viewModel = viewModel;
        this.infoVisible = infoVisible;
        this.osdText = osdText;
        this.backPressedOnce = backPressedOnce;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Any non-empty text, even a single digit, takes priority over switching channels; the
        // cast expects the state to hold a String.
        if (((String) osdText.getValue()).length() > 0) {
            viewModel.osdText.setValue("");
        } else if (viewModel.getPreviousChannel().getValue() != null) {
            viewModel.playChannel(viewModel.getPreviousChannel().getValue(), null);
            // Cleared after playChannel returns, so even if playChannel records the channel it
            // left as previous, the next press finds none and closes the player.
            viewModel.getPreviousChannel().setValue(null);
        } else {
            viewModel.playerOpen.setValue(false);
        }
        return UnitObject.UNIT;
    }
}
