/*
 * Exposes one static composition local, HOST, created with a null default, so a reader outside any
 * provider gets null.
 */
package unnamed;

/** The composition local that carries the host activity to the player's screens (PlayerApp provides it in enhanced mode). */
public final class PlaybackLocals {
    public static final ProvidableLocal HOST = new ProvidableLocal(null);

    private PlaybackLocals() {
    }
}
