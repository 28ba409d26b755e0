/*
 * INSTANCE is Kotlin's shared empty list; it is read-only, so adding to it throws.
 */
package unnamed;

import java.util.List;

/** Kotlin's empty list under the name ActionRunner reads it by. */
public final class EmptyItems {
    public static final List INSTANCE = kotlin.collections.CollectionsKt.emptyList();

    private EmptyItems() {
    }
}
