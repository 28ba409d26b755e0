/*
 * Joins the items' string forms with a separator, and copies items into a new sorted list. The
 * sort is stable, and the source iterable is never changed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Kotlin's joinToString and sortedWith under the name some screens call them by (prefix, postfix and transform unused). */
public final class ListJoin {
    private ListJoin() {
    }

    public static String joinToString(Iterable items, String separator, Object prefix, Object postfix, Object transform, int defaults) {
        StringBuilder sb = new StringBuilder();
        for (Object item : items) {
            if (sb.length() > 0) {
                sb.append(separator);
            }
            // StringBuilder.append(Object) is used, so a null item appears as the text null.
            sb.append(item);
        }
        return sb.toString();
    }

    public static List sortedWith(Iterable items, Comparator comparator) {
        ArrayList list = new ArrayList();
        for (Object item : items) {
            list.add(item);
        }
        // A null comparator sorts by natural order, which needs every element to be Comparable.
        list.sort(comparator);
        return list;
    }
}
