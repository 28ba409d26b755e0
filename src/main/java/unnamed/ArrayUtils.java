/*
 * Static pass-throughs to Kotlin's sortedWith and setOf that return raw List and Set types, so
 * Java callers need no generics.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;

/** Kotlin's array functions under the name ActionRunner calls them by. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static List sortedWith(Object[] items, Comparator comparator) {
        // Returns a new stable-sorted list; the array itself keeps its order.
        return kotlin.collections.ArraysKt.sortedWith(items, comparator);
    }

    // Kotlin's setOf under the name KeyEventHandler calls it by.
    public static java.util.Set setOf(Object[] items) {
        return kotlin.collections.SetsKt.setOf(items);
    }
}
