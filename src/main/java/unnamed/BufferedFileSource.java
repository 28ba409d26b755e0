/*
 * Puts okio's buffering over a RawInput's source. Closing it closes the buffered source, and
 * through okio the underlying one.
 */
package unnamed;

/* Stand-in: okio's buffered source over a RawInput (Okio.buffer). */
public final class BufferedFileSource implements BufferedInput, AutoCloseable {
    public final okio.BufferedSource source;

    public BufferedFileSource(RawInput input) {
        this.source = okio.Okio.buffer(input.source);
    }

    @Override
    public void close() throws java.io.IOException {
        source.close();
    }
}
