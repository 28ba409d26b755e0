/*
 * A Collection gives its size and any other Iterable gives the default; a lazy sequence with
 * default 10 gives 10.
 */
package unnamed;

/** Kotlin's collectionSizeOrDefault under the short name some settings files call it by. */
public final class ix {
    private ix() {
    }

    public static int J0(Iterable items, int defaultSize) {
        return items instanceof java.util.Collection ? ((java.util.Collection) items).size() : defaultSize;
    }
}
