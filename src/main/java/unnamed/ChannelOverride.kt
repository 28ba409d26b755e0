/*
 * Immutable per-channel user settings, where every field defaults to no override: gain 0 and the
 * rest null.
 */
package unnamed

/** What the user set for one channel (prefs key "chan"): name, EPG id, audio and subtitle language, gain in dB. */
data class ChannelOverride(
    @JvmField val gain: Int = 0,
    @JvmField val name: String? = null,
    @JvmField val epg: String? = null,
    @JvmField val audio: String? = null,
    @JvmField val subtitle: String? = null,
) {
    // The names the channel management (ScreenSetup) reads them by.
    @JvmField val epgId = epg
    /**
     * These body properties copy epg and gain at construction and are left out of equals,
     * hashCode, toString and copy.
     */
    @JvmField val volumeDb = gain
}
