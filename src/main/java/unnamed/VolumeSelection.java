/*
 * An immutable holder of the one channel whose volume the menu is adjusting.
 */
package unnamed;

/** The channel management's menu, step "volume of the channel". */
public final class VolumeSelection {
    public final Channel channel;

    public VolumeSelection(Channel channel) {
        this.channel = channel;
    }
}
