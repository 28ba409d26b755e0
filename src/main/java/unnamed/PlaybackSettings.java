package unnamed;

/** The playback settings the settings screen reads: the device profile ("stick", "shield" or "standard"). */
public final class PlaybackSettings {
    public final String profile;

    public PlaybackSettings(String profile) {
        this.profile = profile;
    }
}
