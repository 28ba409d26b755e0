/*
 * Each function always throws and is typed Nothing, so Kotlin treats code after a call as
 * unreachable, and a call fits in any expression. fail, report, illegalState and throwIllegalState
 * throw IllegalStateException; the five argument-named functions throw IllegalArgumentException;
 * unsupported throws UnsupportedOperationException without a message. @JvmStatic lets Java call
 * them as Errors.fail(...) without going through INSTANCE.
 */
package unnamed

/** Kotlin's error(), require() and TODO-style throws under the names the code calls them by. */
object Errors {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun report(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun illegalState(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun invalidArgument(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun invalidValue(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun throwIllegalArgumentException(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun unsupported(): Nothing = throw UnsupportedOperationException()
}
