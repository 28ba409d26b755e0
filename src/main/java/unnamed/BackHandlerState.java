/*
 * Ties one callback, fixed at construction, to an onDispose action that BackDispatcherEffect's
 * disposal runs after removing the callback.
 */
package unnamed;

/** BackHandler's remembered state: its callback and what runs when it is disposed. */
public final class BackHandlerState {
    public final BackCallbackHandler handler;
    public Action onDispose;

    public BackHandlerState(BackCallbackHandler handler) {
        this.handler = handler;
    }
}
