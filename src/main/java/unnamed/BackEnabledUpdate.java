/*
 * Copies the flag captured at construction onto the shared callback each time it runs, so the
 * dispatcher skips the callback whenever the latest value was false.
 */
package unnamed;

/** BackHandler's effect on enabled: the callback follows it. */
public final class BackEnabledUpdate implements ContentSlot {
    public final BackHandlerState state;
    public final boolean enabled;

    public BackEnabledUpdate(BackHandlerState state, boolean enabled) {
        this.state = state;
        this.enabled = enabled;
    }

    @Override
    public Object invoke(Object unused) {
        state.handler.setEnabled(enabled);
        return UnitObject.UNIT;
    }
}
