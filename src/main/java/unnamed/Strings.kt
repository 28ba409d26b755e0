/*
 * Static kotlin.text wrappers plus three template helpers. The helpers print their Any? values
 * through toString, so null shows as "null".
 */
package unnamed

/** Kotlin's string functions and string templates under the names the code calls them by. */
object Strings {
    @JvmStatic fun isBlank(s: CharSequence): Boolean = s.isBlank()
    @JvmStatic fun startsWith(s: String, prefix: String, ignoreCase: Boolean): Boolean = s.startsWith(prefix, ignoreCase)
    @JvmStatic fun contains(s: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = s.contains(other, ignoreCase)
    @JvmStatic fun toIntOrNull(s: String): Int? = s.toIntOrNull()
    /**
     * A value beyond Long's range gives null instead of wrapping.
     */
    @JvmStatic fun toLongOrNull(s: String): Long? = s.toLongOrNull()
    /**
     * n = 0 gives "". A negative n throws IllegalArgumentException.
     */
    @JvmStatic fun repeat(s: CharSequence, n: Int): String = s.repeat(n)
    /** "$prefix$value", e.g. withPrefix(42, "upload-") is "upload-42". */
    @JvmStatic fun withPrefix(value: Any?, prefix: String): String = prefix + value
    /** "$value$suffix", e.g. append(7, "c") is "7c". */
    @JvmStatic fun append(value: Any?, suffix: String): String = value.toString() + suffix
    /** "$open$a$separator$b$close", e.g. "[2, 5)". */
    @JvmStatic fun joinPair(a: Any?, b: Any?, open: String, separator: String, close: String): String = "$open$a$separator$b$close"
}
