/*
 * Instances have no fields; the constructor only accepts a b82 builder.
 */
package unnamed;

/* Stand-in: media3's MediaItem.LiveConfiguration under a shrunk name, made from its builder (b82). */
public final class c82 {
    public c82(b82 builder) {
    }
}
