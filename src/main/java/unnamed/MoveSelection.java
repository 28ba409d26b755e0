/*
 * Holds the channel chosen for moving, as an immutable menu step.
 */
package unnamed;

/** The channel management's menu, step "move the channel to another group". */
public final class MoveSelection {
    public final Channel channel;

    public MoveSelection(Channel channel) {
        this.channel = channel;
    }
}
