package unnamed

/** Kotlin's Charsets under the names the code calls them by. */
object TextCharsets {
    @JvmField val UTF_8 = Charsets.UTF_8
    @JvmField val DEFAULT = Charsets.UTF_8
}
