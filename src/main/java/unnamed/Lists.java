/*
 * Thin forwards to Kotlin's CollectionsKt list functions.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Kotlin's list functions (CollectionsKt) under the name some screens call them by. */
public final class Lists {
    private Lists() {
    }

    /**
     * Splits the list into lists of size elements, with the last one possibly shorter, then copies
     * the result into a mutable ArrayList. For example, five items with size 2 give three chunks
     * of 2, 2 and 1. A size below 1 throws IllegalArgumentException.
     */
    public static ArrayList chunked(List list, int size) {
        return new ArrayList(CollectionsKt.chunked(list, size));
    }

    public static List plus(List list, Iterable more) {
        // Returns a new list of list's elements followed by more's, leaving both inputs unchanged.
        return CollectionsKt.plus((java.util.Collection) list, more);
    }

    public static String joinToString(Iterable items, String separator, String prefix, String postfix, Function1 transform, int defaults) {
        // A null prefix or postfix becomes empty. A limit of -1 means no truncation, so the "..."
        // is never appended. A null transform uses each item's string form.
        return CollectionsKt.joinToString(items, separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix, -1, "...", transform);
    }

    // settings (MemoryBufferTuner): listOf.
    public static List listOf(Object... items) {
        return CollectionsKt.listOf(items);
    }
}
