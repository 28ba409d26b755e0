/*
 * Exposes Kotlin's charsets as static Java fields. DEFAULT and RESPONSE are both UTF-8, and
 * REQUEST is ISO-8859-1.
 */
package unnamed

/** Kotlin's Charsets under the names the code calls them by. */
object TextCharsets {
    @JvmField val UTF_8 = Charsets.UTF_8
    @JvmField val DEFAULT = Charsets.UTF_8
    /** The local HLS server's request lines and response heads. */
    @JvmField val REQUEST = Charsets.ISO_8859_1
    @JvmField val RESPONSE = Charsets.UTF_8
}
