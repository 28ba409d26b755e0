/*
 * Wraps Kotlin's standard string functions as JVM statics so Java can call them; each returns the
 * standard function's result unchanged.
 */
package unnamed

/** Kotlin's string helpers (kotlin.text) under the name the code calls them by. */
object HexKt {
    @JvmStatic fun isBlank(s: CharSequence): Boolean = s.isBlank()
    @JvmStatic fun trim(s: CharSequence): CharSequence = s.trim()
    /**
     * take keeps at most n characters, e.g. "abcdef" with 3 gives "abc"; a shorter string comes
     * back whole and a negative n throws.
     */
    @JvmStatic fun truncate(s: String, n: Int): String = s.take(n)
    @JvmStatic fun contains(s: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = s.contains(other, ignoreCase)
    @JvmStatic fun removePrefix(s: String, prefix: CharSequence): String = s.removePrefix(prefix)
    @JvmStatic fun substringBefore(s: String, c: Char): String = s.substringBefore(c)
    @JvmStatic fun split(s: CharSequence, delimiters: CharArray): List<String> = s.split(*delimiters)
    // settings (SettingsScreenLambda): truncate under this short name.
    @JvmStatic fun r0(text: String, length: Int): String = truncate(text, length)
}
