/*
 * Decides what a guide cell does by kind and by the programme's start compared with the clock at
 * click time.
 */
package unnamed;

/** A guide cell's actions: kind 4 (a click) on a programme that has begun does what its row's channel name does (SelectChannelAction), and opens the programme card (Aufnehmen, Erinnern) of a later one; kind 5 (a long click) marks or unmarks it. */
public final class ProgrammeAction implements Action {
    public final PlayerViewModel viewModel;
    public final Channel channel;
    public final Program programme;
    public final byte kind;

    public ProgrammeAction(PlayerViewModel viewModel, Channel channel, Program programme, byte kind) {
        this.viewModel = viewModel;
        this.channel = channel;
        this.programme = programme;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // A programme starting exactly now counts as begun. Because the clock is read on each
        // click, the same cell switches from opening the card to selecting the channel once the
        // start passes, with no recomposition needed.
        if (kind == 4 && programme.start <= System.currentTimeMillis()) {
            Channel playing = viewModel.selectedChannel.getValue();
            // The last argument tells SelectChannelAction whether this channel is already playing,
            // compared by id; with nothing selected it is false.
            new SelectChannelAction((byte) 2, viewModel, channel, playing != null && playing.id == channel.id).invoke();
        } else if (kind == 4) {
            viewModel.programmeDetails.setValue(new kotlin.Pair<>(channel, programme));
        } else {
            // Every kind other than 4 toggles the recording mark.
            viewModel.toggleRecording(channel, programme);
        }
        return UnitObject.UNIT;
    }
}
