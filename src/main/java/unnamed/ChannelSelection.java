/*
 * Holds the one channel a menu was opened for, passed on as an Argument.
 */
package unnamed;

/** The channel management's menu opened for a channel. */
public final class ChannelSelection implements Argument {
    public final Channel channel;

    public ChannelSelection(Channel channel) {
        this.channel = channel;
    }
}
