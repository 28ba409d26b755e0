/*
 * Thin wrappers over Kotlin's equality, require and check. areEqual is a null-safe equals,
 * checkArgument throws IllegalArgumentException on false, and checkState throws
 * IllegalStateException on false, the same type that fail and illegalState throw.
 */
package unnamed

/** Kotlin's require(), check() and equality intrinsics under the names the code calls them by. */
object Checks {
    @JvmStatic fun areEqual(a: Any?, b: Any?): Boolean = a == b
    @JvmStatic fun checkArgument(value: Boolean) = require(value)
    @JvmStatic fun checkState(value: Boolean) = check(value)
    @JvmStatic fun fail(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}
