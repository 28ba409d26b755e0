/*
 * Forwards the chosen channel to onSelect and returns whatever onSelect returns. kind is stored,
 * but invoke never reads it.
 */
package unnamed;

/** Kind 0: the channel browser's choice of a channel, handed to its onSelect. */
public final class ChannelSelectAction implements Action2 {
    public final Action2 onSelect;
    public final byte kind;

    public ChannelSelectAction(Action2 onSelect, byte kind) {
        this.onSelect = onSelect;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object channel) {
        return onSelect.invoke(channel);
    }
}
