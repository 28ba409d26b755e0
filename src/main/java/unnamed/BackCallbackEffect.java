/*
 * Each call swaps the registered callback's onBack for the one captured here. The callback stays
 * registered with the dispatcher while the action it runs changes.
 */
package unnamed;

/** BackHandler's side effect: the callback calls the latest onBack. */
public final class BackCallbackEffect implements Action {
    public final BackHandlerState state;
    public final Action onBack;
    public final byte kind;

    public BackCallbackEffect(BackHandlerState state, Action onBack, byte kind) {
        this.state = state;
        this.onBack = onBack;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        state.handler.onBack = onBack;
        return UnitObject.UNIT;
    }
}
