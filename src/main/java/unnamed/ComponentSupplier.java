/*
 * Supplies one component on each call to get.
 */
package unnamed;

/* Stand-in: media3 ExoPlayer.Builder's component supplier (a Guava Supplier) under the name PlayerFactory gives it. */
public interface ComponentSupplier {
    Object get();
}
