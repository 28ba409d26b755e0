/*
 * Passes each byte chunk and its duration to the sink of the HlsDownloader held in target. kind is
 * not consulted, so target must be an HlsDownloader or chunk throws ClassCastException.
 */
package unnamed;

/** Takes a cut piece of a stream; kind 18: HlsDownloader saves it as a segment of its sink. */
public final class ChunkHandler {
    public final Object target;
    public final byte kind;

    public ChunkHandler(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    public void chunk(byte[] bytes, long durationMs) {
        ((HlsDownloader) target).sink.add(bytes, durationMs, false, null);
    }

    // s5c (MultiSuspendLambda kind 0): the text-input session's running request.
    public LoopTask current;
}
