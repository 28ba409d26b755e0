/*
 * Loads a channel's programmes for a time window into a state holder, then can re-request the
 * following hour to warm data.
 */
package unnamed

import kotlinx.coroutines.delay

class ForecastLoader(
    private val repository: PlayerViewModel,
    private val location: Channel,
    private val startTime: Long,
    private val endTime: Long,
    private val output: MutableState3
) {
    suspend fun load() {
        val currentData = repository.loadProgrammes(location, startTime, endTime)
        val formatter = PlayerScreens.timeFormat
        output.value = currentData

        if (!MetadataKeys.preloadNextHour) return

        // Preload the following hour; the result is not used here.
        delay(400L)
        // 3600000 ms is one hour, so a 10:00–11:00 window re-requests 11:00–12:00.
        repository.loadProgrammes(location, startTime + 3600000L, endTime + 3600000L)
    }
}
