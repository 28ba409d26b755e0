/*
 * Immutable holder that pairs an ll owner with an f03 listener.
 */
package unnamed;

public final class ResourcePair {
    public final ll owner;
    public final f03 listener;

    public ResourcePair(ll owner, f03 listener) {
        this.owner = owner;
        this.listener = listener;
    }
}
