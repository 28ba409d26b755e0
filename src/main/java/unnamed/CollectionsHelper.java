/*
 * Static helpers for building lists, Kotlin's index-overflow error and the toolkit's back handler.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Kotlin collection helpers and the toolkit's back handler under the name some screens call them by. */
public final class CollectionsHelper {
    private CollectionsHelper() {
    }

    public static ListBuilder newListBuilder() {
        return new ListBuilder();
    }

    public static ListBuilder build(ListBuilder builder) {
        // Returns the builder it was given, unchanged.
        return builder;
    }

    public static int lastIndex(List list) {
        // An empty list gives -1.
        return list.size() - 1;
    }

    /**
     * Keeps the items' order and drops nulls. An empty or all-null array gives an empty list.
     */
    public static List listOfNotNull(Object[] items) {
        ArrayList list = new ArrayList();
        for (Object item : items) {
            if (item != null) {
                list.add(item);
            }
        }
        return list;
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static void backHandler(boolean enabled, Action onBack, Composer composer, int changed, int defaults) {
        // Forwards enabled and onBack to Composables.BackHandler, with the composer and both masks
        // passed as they are.
        Composables.BackHandler(enabled, onBack, composer, changed, defaults);
    }
}
