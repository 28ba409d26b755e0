/*
 * An immutable snapshot of a connection card's contents. Every field is final and set once in the
 * constructor, which checks none of them for null.
 */
package unnamed;

/** What a service's connection card shows: a message, a pending device code, or the connected user and counts. */
public final class ConnectionState {
    public final String message, userName;
    public final DeviceCode pendingCode;
    public final boolean connected;
    public final SyncStats stats;

    public ConnectionState(String message, DeviceCode pendingCode, boolean connected, String userName, SyncStats stats) {
        this.message = message;
        this.pendingCode = pendingCode;
        this.connected = connected;
        this.userName = userName;
        this.stats = stats;
    }
}
