/*
 * The value a playlist parser emits for each channel, and the single-method sink that receives
 * each one in turn.
 */
package unnamed

// The entry and sink that CommonUtils.parsePlaylist (the M3U parser) hands each channel to; neither is in the first commit.

/** One entry of an M3U playlist as the parser hands it on. */
data class PlaylistEntry(
    val name: String,
    val url: String,
    val group: String,
    val logo: String,
    val epgId: String,
    val catchupDays: Int,
    val catchupSource: String,
    val userAgent: String?,
)

/**
 * As a fun interface it can be given as a Kotlin lambda.
 */
fun interface PlaylistSink {
    fun accept(entry: PlaylistEntry)
}
