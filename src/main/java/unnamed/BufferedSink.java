/*
 * Sink contract over a WritableByteChannel. writeUtf8 and writeByte return the sink so calls can
 * be chained, and write takes the byte count before the source.
 */
package unnamed;

/* Stand-in: okio's BufferedSink (a WritableByteChannel) under the shrunk signatures RealBufferedSink implements. */
public interface BufferedSink extends java.nio.channels.WritableByteChannel {
    void write(long byteCount, Buffer source);

    BufferedSink writeUtf8(String string);

    Timeout timeout();

    void flush();

    BufferedSink writeByte(int b);
}
