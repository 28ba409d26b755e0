/*
 * Turns one channel menu entry into its next step. invoke builds the step object for the entry's
 * kind and stores it in the shared selection state.
 */
package unnamed;

/** A channel menu entry that opens its next step: 0 move to a group, 1 name, 2 EPG id, 3 audio language, 4 subtitles, 5 volume. */
public final class ChannelChoice implements Action {
    public final Channel channel;
    public final MutableState3 selection;
    public final byte kind;

    public ChannelChoice(Channel channel, MutableState3 selection, byte kind) {
        this.channel = channel;
        this.selection = selection;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Object step;
        switch (kind) {
            case 0: step = new MoveSelection(channel); break;
            case 1: step = new ChannelEditSelection(channel, "name"); break;
            case 2: step = new ChannelEditSelection(channel, "epg"); break;
            case 3: step = new TrackSelection(channel, true); break;
            case 4: step = new TrackSelection(channel, false); break;
            // Every kind other than 0 to 4 lands here and opens the volume step, so 5 and any
            // unexpected value behave the same.
            default: step = new VolumeSelection(channel);
        }
        selection.setValue(step);
        return UnitObject.UNIT;
    }
}
