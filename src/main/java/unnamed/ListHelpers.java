/*
 * Returns a list's first element, or null when the list is empty.
 */
package unnamed;

import java.util.List;

/** Kotlin's firstOrNull of a list, as the channel management calls it. */
public final class ListHelpers {
    private ListHelpers() {
    }

    public static Object firstOrNull(List list) {
        return list.isEmpty() ? null : list.get(0);
    }
}
