/*
 * Exposes one shared instance with no state through the static field c.
 */
package unnamed;

/* Stand-in: media3's AdPlaybackState.NONE under a shrunk name (c). */
public final class c4 {
    public static final c4 c = new c4();
}
