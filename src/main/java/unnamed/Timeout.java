/*
 * Wraps an okio Timeout in a public final field that only the constructor sets.
 */
package unnamed;

/* Stand-in: okio's Timeout under the name a Sink hands out (RealBufferedSink.timeout). */
public final class Timeout {
    public final okio.Timeout timeout;

    public Timeout(okio.Timeout timeout) {
        this.timeout = timeout;
    }
}
