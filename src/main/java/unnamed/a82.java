/*
 * Instances have no fields; the constructor only accepts a zx0 builder.
 */
package unnamed;

/* Stand-in: media3's MediaItem.ClippingProperties under a shrunk name, made from its builder (zx0). */
public final class a82 {
    public a82(zx0 builder) {
    }
}
