/*
 * Registers the shared callback with the back-pressed dispatcher when invoked and returns the
 * disposal action. That action removes the callback first and then runs the state's onDispose.
 */
package unnamed;

/** BackHandler's disposable effect: adds the callback to the dispatcher, removes it on dispose. */
public final class BackDispatcherEffect implements ContentSlot {
    public final BackDispatchers dispatchers;
    public final BackHandlerState state;
    public final byte kind;

    public BackDispatcherEffect(BackDispatchers dispatchers, BackHandlerState state, byte kind) {
        this.dispatchers = dispatchers;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object unused) {
        // Without a back-pressed dispatcher nothing is registered, yet the disposal action is
        // returned all the same.
        if (dispatchers.backPressed != null) {
            dispatchers.backPressed.addCallback(state.handler);
        }
        return (Action) () -> {
            state.handler.remove();
            // onDispose must be set before disposal runs; a null one throws NullPointerException
            // at this call.
            return state.onDispose.invoke();
        };
    }
}
