/*
 * Runs one of two PlayerViewModel actions, chosen by which constructor built it. The (boolean,
 * host) order gives kind 0: when disabled, it sets the flag on the current player's controls. The
 * (host, boolean) order gives kind 1: it stores the voiceSearch preference and pushes the value
 * into voiceSearchState.
 */
package unnamed;

public final class ToggleTask implements Action {
    public final PlayerViewModel host;
    public final boolean enabled;
    public final byte kind;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                this.host.getClass();
                ArgumentChecks.INSTANCE.store(this.enabled, "voiceSearch");
                MutableState2 voiceSearchState = this.host.voiceSearchState;
                boolean value = this.enabled;
                Boolean boxed = value ? Boolean.TRUE : Boolean.FALSE;
                voiceSearchState.getClass();
                voiceSearchState.updateState(null, boxed);
                return UnitObject.UNIT;
            }
            case 0: 
        }
        // Kind 0 does nothing when enabled is true.
        if (!this.enabled) {
            this.host.currentPlayer().controls.setFlag(true);
        }
        return UnitObject.UNIT;
    }

    /**
     * The argument order alone selects kind 0, so swapping the arguments changes the action.
     */
    public ToggleTask(boolean enabled, PlayerViewModel host) {
        this.kind = 0;
        this.enabled = enabled;
        this.host = host;
    }

    public ToggleTask(PlayerViewModel playerViewModel, boolean enabled) {
        this.kind = 1;
        this.host = playerViewModel;
        this.enabled = enabled;
    }
}
