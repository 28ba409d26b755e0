/*
 * Captures the arguments of one PlayerScreens.ProgramSegment call and repeats that call each time
 * it is invoked with a Composer. It always returns Unit.
 */
package unnamed;

public final class PlaybackStepAction implements SuspendFunction2 {
    public final Channel media;
    public final PlayerViewModel viewModel;

    public final long startPosition;
    public final UiModifier sink;
    public final Program playbackConfig;
    public final Action2 resolver;
    public final int flags;
    public final boolean isLive;
    public final boolean isFirstLoad;

    public PlaybackStepAction(PlayerViewModel playerViewModel, Channel channel, Program program, boolean z, boolean z2, long j, Action2 action2, UiModifier uiModifier, int i) {
        this.viewModel = playerViewModel;
        this.media = channel;
        this.playbackConfig = program;
        this.isLive = z;
        this.isFirstLoad = z2;
        this.startPosition = j;
        this.resolver = action2;
        this.sink = uiModifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The integer argument is ignored. The stored flags, with the lowest bit set and then
        // passed through FlowUtils.updateChangedFlags, go to ProgramSegment instead; for example,
        // flags 4 becomes 5 before that update.
        int changedFlags = FlowUtils.updateChangedFlags(this.flags | 1);
        PlayerScreens.ProgramSegment(this.viewModel, this.media, this.playbackConfig, this.isLive, this.isFirstLoad, this.startPosition, this.resolver, this.sink, composer, changedFlags);
        return UnitObject.UNIT;
    }
}
