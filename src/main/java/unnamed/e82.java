/*
 * A single instance with no state is published through the static field a.
 */
package unnamed;

/* Stand-in: media3's MediaItem.RequestMetadata.EMPTY under a shrunk name (a). */
public final class e82 {
    public static final e82 a = new e82();
}
