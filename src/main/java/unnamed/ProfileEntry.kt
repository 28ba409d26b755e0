/*
 * Maps the names that the start-up code calls onto the profile constructor, the profile's pinHash,
 * the theme flow's current value and the refresh scheduler.
 */
package unnamed

/**
 * The start-up's (ProfileSyncCoroutine) first profile: an admin profile without avatar, PIN or
 * salt (mask bits 4, 8, 16) in the app's theme.
 */
internal fun ProfileEntry(mask: Int, id: Long, name: String, avatar: String?, theme: String) =
    Profile(id, name, avatar ?: "", "", "", true, theme)

/** What the start-up reads of a profile: its PIN; a single profile without one needs no picker. */
internal val Profile.url: String get() = pinHash

/** The theme as the start-up passes it to a new profile. */
internal val kotlinx.coroutines.flow.MutableStateFlow<String>.token: String get() = value

/** The start-up's name for the background refresh's schedule. */
internal object ChannelStore {
    /**
     * Saving here only schedules the background refresh; nothing is written.
     */
    fun save(context: android.content.Context) = RefreshScheduler.schedule(context)
}
