/*
 * Thin static wrappers over Kotlin's collection functions, whose results come straight from the
 * standard library.
 */
package unnamed;

/** Kotlin's list functions under the short names some settings files call them by: c1 is plus, f1 take. */
public final class hx {
    private hx() {
    }

    public static java.util.ArrayList c1(java.util.Collection first, Iterable second) {
        // Copies plus's result into a new ArrayList; for example, [1, 2] plus [3] gives a mutable
        // [1, 2, 3].
        return new java.util.ArrayList(kotlin.collections.CollectionsKt.plus(first, second));
    }

    public static java.util.List f1(Iterable items, int count) {
        // A negative count makes take throw IllegalArgumentException.
        return kotlin.collections.CollectionsKt.take(items, count);
    }

    // lastOrNull, first and drop under the names SwitchTask2's kind 16 calls them by.
    public static Object a1(java.util.List list) {
        // Returns null for an empty list instead of throwing.
        return kotlin.collections.CollectionsKt.lastOrNull(list);
    }

    public static Object T0(java.util.List list) {
        // first throws NoSuchElementException on an empty list.
        return kotlin.collections.CollectionsKt.first(list);
    }

    public static java.util.List R0(int count, java.util.List list) {
        // For example, a count of 2 on [a, b, c] gives [c].
        return kotlin.collections.CollectionsKt.drop(list, count);
    }
}
