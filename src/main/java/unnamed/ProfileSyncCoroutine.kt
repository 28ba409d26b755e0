/*
 * Runs as a suspending block against the view model, with the step fixed by which constructor was
 * used. The no-argument form performs the startup work in a fixed order. The playlist form stores
 * the playlist, records its id as the selected one, and switches to it. During startup the
 * performance flow is read twice with first(), and a default profile is inserted before one is
 * chosen. Startup returns early, before any playback, when the stored last channel id is zero.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Mode 0 prepares the startup state (device profile, performance settings, old data cleanup,
 * profiles and the last channel); mode 1 adds [argument] and switches to it.
 */
internal class ProfileSyncCoroutine private constructor(
    private val viewModel: PlayerViewModel,
    private val argument: Playlist?,
    private val stepMode: Byte
) : suspend (CoroutineScope) -> kotlin.Unit {

    constructor(viewModel: PlayerViewModel, argument: Playlist) : this(viewModel, argument, 0x1)

    constructor(viewModel: PlayerViewModel) : this(viewModel, null, 0x0)

    override suspend operator fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            when (stepMode) {
                0x0.toByte() -> {
                    val devicePrefs = deviceSettings.detectDeviceProfile()
                    if (devicePrefs != null) {
                        val labels = mapOf(
                            "stick" to "Stick (sparsam)",
                            "shield" to "Shield (Upscaling an)",
                            "standard" to "Standard"
                        )
                        // A key missing from the map yields null, which the string concatenation
                        // renders as the text "null".
                        deviceMessage.value = "Ger\u00e4teprofil erkannt: " + labels[devicePrefs]
                    }

                    perfSettings.value = deviceSettings.performance.first().autoOptimize

                    val now = System.currentTimeMillis()
                    // The retention is days times 86,400,000 ms as a Long. For example,
                    // epgKeepDays 7 gives a cutoff 604,800,000 ms before now.
                    val cutoff = now - deviceSettings.performance.first().epgKeepDays * 86400000L
                    repository.deleteOlderThan(cutoff)

                    val repo = repository

                    // A default entry is inserted on an empty list so that the list read again
                    // below can fall back to its first() entry.
                    if (repo.listProfiles().isEmpty()) {
                        val default = ProfileEntry(28, 1L, "Hauptprofil", null, deviceInfo.token)
                        repo.insert(default)
                    }

                    val profiles2 = repo.listProfiles()
                    val storedProfileId = settingsStore.selectedProfileId.first()

                    val currentProfile = profiles2.firstOrNull { it.id == storedProfileId }
                        ?: profiles2.first()
                    // It is the active profile (whose favourites the channels hold) until the picker switches.
                    selectedProfile.value = currentProfile

                    // Only a single profile with a blank url sets profileReady to false. In every
                    // other case the flag keeps its previous value.
                    if (profiles2.size == 1 && currentProfile.url.isBlank()) {
                        profileReady.value = false
                    }

                    ChannelStore.save(application)

                    val lastChannelId = settingsStore.lastChannelId.first()
                    // Zero means no last channel was stored. This return ends the whole invoke,
                    // not just this branch.
                    if (lastChannelId == 0L) return
                    val channel = repo.findChannel(lastChannelId)
                    if (channel != null) {
                        playChannel(channel, null)
                    }
                }

                else -> {
                    // This branch is reached only through the Playlist constructor, so the cast
                    // sees the non-null argument given there.
                    val id = repository.insertPlaylist(argument as Playlist)
                    settingsStore.setSelectedProfileId(id)
                    // The id is saved as the selected profile before the switch happens.
                    switchProfile(id)
                }
            }
        }
    }
}
