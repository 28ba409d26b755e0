/*
 * Holds Kotlin's shared empty list, which is read-only, so any add through it throws.
 */
package unnamed;

/** Kotlin's empty list under the short name some settings files read it by. */
public final class kp0 {
    public static final java.util.List n = kotlin.collections.CollectionsKt.emptyList();

    private kp0() {
    }
}
