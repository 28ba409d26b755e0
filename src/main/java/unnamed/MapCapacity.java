/*
 * Forwards an expected entry count to Kotlin's mapCapacity, which returns a hash map capacity
 * large enough to hold that many entries without resizing.
 */
package unnamed;

/** Kotlin's map capacity for an expected size, under the name ItemMergeFunction calls it by. */
public final class MapCapacity {
    public static int mapCapacity(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }
}
