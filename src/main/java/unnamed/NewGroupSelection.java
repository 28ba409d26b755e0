/*
 * Immutable carrier of the channel picked for the new-group step; the reference is fixed at
 * construction.
 */
package unnamed;

/** The channel management's menu, step "new group" (with the channel to move into it, or null). */
public final class NewGroupSelection {
    public final Channel channel;

    public NewGroupSelection(Channel channel) {
        this.channel = channel;
    }
}
