/*
 * Collects incoming bytes in pending. Each feed checks how long it has been since chunkStart;
 * after two seconds, it hands the handler every whole 188-byte packet collected so far. The
 * remainder starts the next segment, and finish flushes whatever is left at the end.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * Cuts a raw MPEG-TS stream into segments for the timeshift window: about two seconds of received
 * data each, cut on a 188-byte packet boundary, handed to the handler with their duration.
 */
public final class StreamFeeder {
    public final ChunkHandler handler;
    public final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    /**
     * Set when the feeder is built, so the first segment's duration counts from construction, not
     * from the first feed.
     */
    public long chunkStart = System.currentTimeMillis();

    public StreamFeeder(ChunkHandler handler) {
        this.handler = handler;
    }

    public void feed(int length, byte[] bytes) {
        pending.write(bytes, 0, length);
        long now = System.currentTimeMillis();
        // Cuts happen only inside feed, so a segment ends at the first feed after two seconds.
        // With fewer than 188 bytes pending, it keeps waiting.
        if (now - chunkStart >= 2000L && pending.size() >= 188) {
            byte[] all = pending.toByteArray();
            // Example: 1000 bytes pending gives a cut at 940, which is five packets. The last 60
            // bytes go back into pending.
            int cut = all.length - all.length % 188;
            pending.reset();
            pending.write(all, cut, all.length - cut);
            // The duration is the wall time actually measured, so it exceeds 2000 ms when feeds
            // arrive slowly.
            handler.chunk(java.util.Arrays.copyOf(all, cut), now - chunkStart);
            chunkStart = now;
        }
    }

    /** Hands on what is left at the end of the stream. */
    public void finish() {
        // An empty buffer sends nothing. Otherwise the tail goes out as it is, even when it is not
        // a whole number of packets.
        if (pending.size() > 0) {
            handler.chunk(pending.toByteArray(), System.currentTimeMillis() - chunkStart);
            pending.reset();
        }
    }
}
