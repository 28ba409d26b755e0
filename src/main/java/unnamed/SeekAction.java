/*
 * Runs one seek for a fixed actionId. The id picks a signed step, in seconds, from the
 * PerfSettings given at construction. That step goes to PlayerScreens.seekRelative together with
 * the view model and both states, which pass through unchanged.
 */
package unnamed;

public final class SeekAction implements Action {
    public final byte actionId;
    public final MutableState3 backward;
    public final MutableState3 forward;
    public final PerfSettings state;
    public final PlayerViewModel viewModel;

    public SeekAction(PerfSettings perfSettings, PlayerViewModel playerViewModel, MutableState3 backward, MutableState3 forward, byte b) {
        this.actionId = b;
        this.state = perfSettings;
        this.viewModel = playerViewModel;
        this.backward = backward;
        this.forward = forward;
    }

    @Override
    public final Object invoke() {
        byte b = this.actionId;
        UnitObject unitObject = UnitObject.UNIT;
        MutableState3 forward = this.forward;
        MutableState3 backward = this.backward;
        PlayerViewModel playerViewModel = this.viewModel;
        PerfSettings perfSettings = this.state;
        // Id 0 steps back by seekLongSec, 1 back by seekBackSec, 2 forward by seekFwdSec, and any
        // other id forward by seekLongSec. Backward steps are negated, so seekBackSec 10 with id 1
        // seeks by -10. Every branch returns Unit.
        switch (b) {
            case 0:
                PlayerScreens.seekRelative(playerViewModel, backward, forward, -perfSettings.seekLongSec);
                return unitObject;
            case 1:
                PlayerScreens.seekRelative(playerViewModel, backward, forward, -perfSettings.seekBackSec);
                return unitObject;
            case 2:
                PlayerScreens.seekRelative(playerViewModel, backward, forward, perfSettings.seekFwdSec);
                return unitObject;
            default:
                PlayerScreens.seekRelative(playerViewModel, backward, forward, perfSettings.seekLongSec);
                return unitObject;
        }
    }
}
