/*
 * Hands out a load control through ComponentSupplier, with no Context needed.
 */
package unnamed;

import androidx.media3.exoplayer.DefaultLoadControl;

/* Stand-in: ExoPlayer.Builder's default supplier that needs no context (kind 1: media3's DefaultLoadControl). */
public final class StatelessSupplier implements ComponentSupplier {
    public final byte kind;

    public StatelessSupplier(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Builds a new DefaultLoadControl with media3's default buffering on every call, whatever
        // the kind.
        return new DefaultLoadControl();
    }
}
