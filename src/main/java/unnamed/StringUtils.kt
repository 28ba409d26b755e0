/*
 * Static kotlin.text wrappers for Java callers. The nullable isBlank and isEmpty treat null as
 * blank or empty.
 */
package unnamed

/** Kotlin's string functions (kotlin.text) under the names the code calls them by. */
object StringUtils {
    // SwitchTask2's kind 5 (its body is not in the first commit).
    @JvmStatic fun c0(s: String?): Boolean = throw UnsupportedOperationException("StringUtils.c0 is not in the first commit")
    @JvmStatic fun isBlank(s: CharSequence?): Boolean = s.isNullOrBlank()
    @JvmStatic fun isEmpty(s: CharSequence?): Boolean = s.isNullOrEmpty()
    @JvmStatic fun trim(s: CharSequence): CharSequence = s.trim()
    /**
     * Removes only trailing copies of c: ("1.500", '0') gives "1.5".
     */
    @JvmStatic fun trimEnd(s: String, c: Char): String = s.trimEnd(c)
    @JvmStatic fun concat(a: String, b: String): String = a + b
    @JvmStatic fun contains(s: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = s.contains(other, ignoreCase)
    /**
     * Searches case-sensitively from start and returns -1 when c does not occur there or later.
     */
    @JvmStatic fun indexOf(s: CharSequence, c: Char, start: Int, mask: Int): Int = s.indexOf(c, start)
    /**
     * Splits on "\n", "\r\n" and "\r" alike. An empty input gives a one-element list holding "".
     */
    @JvmStatic fun lines(s: CharSequence): List<String> = s.lines()
    /**
     * Example: ("a=b=c", '=', "") gives "b=c". Without '=', it returns missing.
     */
    @JvmStatic fun substringAfter(s: String, c: Char, missing: String): String = s.substringAfter(c, missing)
    /**
     * Example: ("a=b=c", '=', "") gives "c".
     */
    @JvmStatic fun substringAfterLast(s: String, c: Char, missing: String): String = s.substringAfterLast(c, missing)
    /**
     * When c is absent, the whole string comes back.
     */
    @JvmStatic fun substringBefore(s: String, c: Char): String = s.substringBefore(c)
}
