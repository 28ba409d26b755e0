/*
 * Bundles what one parsing pass shares: the raw list that collects the current batch, the playlist
 * it belongs to, the running count and the repository. The fields are final references, so the
 * list and the counter change in place rather than being replaced.
 */
package unnamed;

import java.util.ArrayList;

/** Where the XMLTV parser puts a playlist's programmes: the batch, its count and the repository whose DAO stores them. */
public final class ProgrammeCollector {
    public final ArrayList buffer;
    public final Playlist source;
    public final IntCounter counter;
    public final ChannelRepository holder;
    public final byte kind;

    public ProgrammeCollector(ArrayList buffer, Playlist source, IntCounter counter, ChannelRepository repository, byte kind) {
        this.buffer = buffer;
        this.source = source;
        this.counter = counter;
        this.holder = repository;
        this.kind = kind;
    }
}
