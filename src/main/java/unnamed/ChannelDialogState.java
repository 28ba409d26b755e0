/*
 * Holds one Channel, fixed at construction, for the channel browser's dialog.
 */
package unnamed;

/** The channel that the channel browser's dialog is open for. */
public final class ChannelDialogState {
    public final Channel channel;

    public ChannelDialogState(Channel channel) {
        this.channel = channel;
    }
}
