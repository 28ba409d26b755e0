/*
 * Static, Java-callable wrappers, each forwarding to the Kotlin standard collection call of the
 * same kind.
 */
package unnamed

/** Kotlin's collection functions (kotlin.collections) under the names the code calls them by. */
object CollectionUtils {
    /**
     * Only a Collection reports its size. Any other Iterable gets the caller's default, so a plain
     * Iterable with default 10 gives 10 whatever it holds.
     */
    @JvmStatic fun collectionSizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
    @JvmStatic fun sizeOrDefault(items: Iterable<*>, default: Int): Int = collectionSizeOrDefault(items, default)
    @JvmStatic fun <T> addAll(to: MutableCollection<in T>, items: Iterable<T>): Boolean = to.addAll(items)
    /**
     * Throws NoSuchElementException on an empty iterable.
     */
    @JvmStatic fun <T> first(items: Iterable<T>): T = items.first()
    /**
     * Copies into a new ArrayList, so later changes to either list do not reach the other.
     */
    @JvmStatic fun <T> toMutableList(items: Collection<T>): ArrayList<T> = ArrayList(items)
    @JvmStatic fun <T> sortedWith(items: Iterable<T>, comparator: Comparator<in T>): List<T> = items.sortedWith(comparator)
    /** joinToString with Kotlin's default mask: a null prefix or postfix is "". */
    @JvmStatic fun <T> joinToString(items: Iterable<T>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?,
                                    transform: ((T) -> CharSequence)?, mask: Int): String =
        items.joinToString(separator, prefix ?: "", postfix ?: "", transform = transform)
}
