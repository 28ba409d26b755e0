/*
 * No-argument click action whose kind byte chooses the effect on the view model and one shared
 * mutable state. Kinds 0 and 1 try to unlock with the PIN held in the state and clear it on
 * failure. Kind 2 sets the state to false and the selected item to null. Any other kind launches a
 * channel load and then sets the state to false.
 */
package unnamed;

import kotlin.Unit;

public final class StateResetAction implements ClickAction {
    public final byte kind;
    public final PlayerViewModel appState;
    public final MutableState2 state;

    public StateResetAction(PlayerViewModel appState, MutableState2 mutableState2, byte b) {
        this.kind = b;
        this.appState = appState;
        this.state = mutableState2;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Only a rejected PIN empties the stored text, and an accepted one leaves it as
                // is.
                if (!this.appState.unlockWithPin((String) this.state.getValue())) {
                    this.state.setValue("");
                }
                return unit;
            case 1:
                if (!this.appState.unlockWithPin((String) this.state.getValue())) {
                    this.state.setValue("");
                }
                return unit;
            case 2:
                this.state.setValue(Boolean.FALSE);
                this.appState.selectedItem.set(null);
                return unit;
            default:
                PlayerViewModel appState = this.appState;
                // The load starts in the view model's scope, and the state becomes false right
                // after the launch without waiting for the load to finish.
                CoroutineBuilders.launch(ScopeUtils.scopeOf(appState), null, null, new ChannelLoadCoroutine(appState, null), 3);
                this.state.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
