package unnamed

/** Kotlin's require()/check()/index failures under the names the code calls them by. */
object CoroutineErrors {
    @JvmStatic fun failArgument(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun failRange(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun failState(message: String): Nothing = throw IllegalStateException(message)
}

object IndexErrors {
    @JvmStatic fun failOutOfBounds(message: String): Nothing = throw IndexOutOfBoundsException(message)
}
