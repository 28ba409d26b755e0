/*
 * Parses HLS playlist text in one pass over its lines. Tag values are held in local variables
 * until the next URI line uses them. A URI line after #EXT-X-STREAM-INF becomes a variant with
 * that bandwidth; any other URI line becomes a segment with the last #EXTINF duration, the pending
 * discontinuity and the key in force. Master and media tags share one loop, so a result can hold
 * both lists.
 */
package unnamed

/** One segment of an HLS media playlist: its URI, #EXTINF seconds, a preceding discontinuity and the #EXT-X-KEY attributes in force. */
class PlaylistSegment(
    @JvmField val uri: String,
    @JvmField val duration: Double,
    @JvmField val discontinuity: Boolean,
    @JvmField val keyAttributes: String?
)

/**
 * An HLS playlist as HlsDownloader reads it: a master playlist's variants (bandwidth to URI), or a
 * media playlist's segments with its media sequence (prefix), target duration, #EXT-X-MAP URI and
 * whether #EXT-X-ENDLIST closed it.
 */
class MediaPlaylist(
    @JvmField val variants: List<Pair<Long, String>>,
    @JvmField val segments: List<PlaylistSegment>,
    @JvmField val prefix: Long,
    @JvmField val targetDuration: Long,
    @JvmField val mapUri: String?,
    @JvmField val ended: Boolean
)

object PlaylistParser {
    /**
     * Captures only a double-quoted URI value; an unquoted URI= leaves mapUri null.
     */
    private val URI = Regex("URI=\"([^\"]+)\"")
    private val BANDWIDTH = Regex("BANDWIDTH=(\\d+)")

    @JvmStatic
    fun parse(text: String): MediaPlaylist {
        val variants = ArrayList<Pair<Long, String>>()
        val segments = ArrayList<PlaylistSegment>()
        var sequence = 0L
        var target = 0L
        var mapUri: String? = null
        var ended = false
        var duration = 0.0
        var discontinuity = false
        var key: String? = null
        // Non-null only between a STREAM-INF tag and the URI line after it; that is how the next
        // URI is recognised as a variant.
        var variantBandwidth: Long? = null
        for (raw in text.lines()) {
            val line = raw.trim()
            when {
                line.isEmpty() -> {}
                line.startsWith("#EXT-X-STREAM-INF:") ->
                    variantBandwidth = BANDWIDTH.find(line)?.groupValues?.get(1)?.toLongOrNull() ?: 0L
                line.startsWith("#EXTINF:") ->
                    duration = line.substring(8).substringBefore(',').trim().toDoubleOrNull() ?: 0.0
                line.startsWith("#EXT-X-TARGETDURATION:") -> target = line.substring(22).trim().toLongOrNull() ?: 0L
                line.startsWith("#EXT-X-MEDIA-SEQUENCE:") -> sequence = line.substring(22).trim().toLongOrNull() ?: 0L
                line.startsWith("#EXT-X-MAP:") -> mapUri = URI.find(line)?.groupValues?.get(1)
                // The key stays in force for all later segments until the next #EXT-X-KEY;
                // METHOD=NONE resets it to null.
                line.startsWith("#EXT-X-KEY:") -> key = line.substring(11).takeUnless { it.startsWith("METHOD=NONE") }
                // The dash check stops #EXT-X-DISCONTINUITY-SEQUENCE from counting as a
                // discontinuity.
                line.startsWith("#EXT-X-DISCONTINUITY") && !line.startsWith("#EXT-X-DISCONTINUITY-") -> discontinuity = true
                line.startsWith("#EXT-X-ENDLIST") -> ended = true
                // Tried only after the known tags, so any other tag or comment line is skipped.
                line.startsWith("#") -> {}
                variantBandwidth != null -> {
                    variants.add(Pair(variantBandwidth, line))
                    variantBandwidth = null
                }
                else -> {
                    segments.add(PlaylistSegment(line, duration, discontinuity, key))
                    // Duration and discontinuity belong to one segment only and are reset here,
                    // while the key carries on.
                    duration = 0.0
                    discontinuity = false
                }
            }
        }
        // prefix and targetDuration stay 0 when their tags are missing or unreadable.
        return MediaPlaylist(variants, segments, sequence, target, mapUri, ended)
    }
}
