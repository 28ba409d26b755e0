/*
 * Forwards to Kotlin's sortedWith, which returns a new sorted list and leaves the source
 * unchanged.
 */
package unnamed

/** Kotlin's collection functions under the name ItemMergeFunction calls them by. */
object CollectionHelpers {
    @JvmStatic fun <T> sortedWith(items: Iterable<T>, comparator: Comparator<in T>): List<T> = items.sortedWith(comparator)
}
