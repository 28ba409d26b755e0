/*
 * Pairs the channel being edited with the field that the edit dialog changes, as ChannelChoice
 * sets it.
 */
package unnamed;

/** The channel management's menu, step "edit the channel's name or EPG id" (field "name" or "epg"). */
public final class ChannelEditSelection {
    public final Channel channel;
    public final String field;

    public ChannelEditSelection(Channel channel, String field) {
        this.channel = channel;
        this.field = field;
    }
}
