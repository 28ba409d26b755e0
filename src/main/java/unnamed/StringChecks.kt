/*
 * Static Kotlin wrappers that Java calls through @JvmStatic. Each returns exactly what its
 * kotlin.text function returns.
 */
package unnamed

/** Kotlin's string tests (kotlin.text) under the names the code calls them by. */
object StringChecks {
    @JvmStatic fun isBlank(s: CharSequence): Boolean = s.isBlank()
    @JvmStatic fun startsWith(s: String, prefix: String, ignoreCase: Boolean): Boolean = s.startsWith(prefix, ignoreCase)
    @JvmStatic fun endsWith(s: String, suffix: String, ignoreCase: Boolean): Boolean = s.endsWith(suffix, ignoreCase)
    /**
     * Returns null instead of throwing for "", for "12a" and for values outside Int's range, such
     * as "3000000000".
     */
    @JvmStatic fun parseNumber(s: String): Int? = s.toIntOrNull()
}
