/*
 * Captures ConnectionCard's arguments so the composer can call it again, and each invoke repeats
 * the call with the same values.
 */
package unnamed;

/** Recomposes ConnectionCard with its arguments. */
public final class ConnectionCardRestart implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String title;
    public final ConnectionState state;
    public final Action onConnect;
    public final Action onSync;
    public final Action onDisconnect;
    public final int changed;

    public ConnectionCardRestart(String title, ConnectionState state, Action onConnect, Action onSync, Action onDisconnect, int changed) {
        this.title = title;
        this.state = state;
        this.onConnect = onConnect;
        this.onSync = onSync;
        this.onDisconnect = onDisconnect;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Sets the low bit of the changed mask before passing it on, so 4 becomes 5. The second
        // argument is ignored.
        Composables.ConnectionCard(title, state, onConnect, onSync, onDisconnect, (Composer) composer, changed | 1);
        return UnitObject.UNIT;
    }
}
