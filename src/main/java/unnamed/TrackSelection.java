/*
 * An immutable pair of a channel and a flag; TrackAction reads both to direct its setChannelAudio
 * call.
 */
package unnamed;

/** The channel management's menu, step "audio language" (audio) or "subtitles" of a channel. */
public final class TrackSelection {
    public final Channel channel;
    public final boolean audio;

    public TrackSelection(Channel channel, boolean audio) {
        this.channel = channel;
        this.audio = audio;
    }
}
