/*
 * Writes a channel's track choice through setChannelAudio, taking the channel and the
 * audio-or-subtitle flag from the TrackSelection. Kind 0 passes null and any other kind passes
 * "aus"; then onClick runs.
 */
package unnamed;

/** The language menu's "Wie global" (kind 0: the channel takes the general setting) and, for subtitles, "Aus" (kind 1); then the menu closes. */
public final class TrackAction implements Action {
    public final PlayerViewModel viewModel;
    public final TrackSelection track;
    public final Action onClick;
    public final byte kind;

    public TrackAction(PlayerViewModel viewModel, TrackSelection track, Action onClick, byte kind) {
        this.viewModel = viewModel;
        this.track = track;
        this.onClick = onClick;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        viewModel.setChannelAudio(track.channel, track.audio, kind == 0 ? null : "aus");
        // onClick runs only after the choice is written, so closing the menu never comes before
        // the setting change.
        onClick.invoke();
        return UnitObject.UNIT;
    }
}
