package unnamed;

/** A guide cell's actions: kind 4 (a click) plays the channel of a programme that has begun, and opens the programme card (Aufnehmen, Erinnern) of a later one; kind 5 (a long click) marks or unmarks it. */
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
        if (kind == 4 && programme.start <= System.currentTimeMillis()) {
            viewModel.playChannel(channel, null);
        } else if (kind == 4) {
            viewModel.programmeDetails.setValue(new kotlin.Pair<>(channel, programme));
        } else {
            viewModel.toggleRecording(channel, programme);
        }
        return UnitObject.UNIT;
    }
}
