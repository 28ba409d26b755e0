package unnamed;

/** A guide cell's actions: kind 4 (a click) plays the channel of a programme that has begun, and marks a later one for recording; kind 5 (a long click) marks or unmarks it. */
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
        } else {
            viewModel.toggleRecording(channel, programme);
        }
        return UnitObject.UNIT;
    }
}
