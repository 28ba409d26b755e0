/*
 * Wraps an okio ByteString; Buffer.writeByteString writes its bytes into okio's buffer.
 */
package unnamed;

/* Stand-in: okio's ByteString under the name RealBufferedSink writes it by. */
public final class ByteString {
    public final okio.ByteString bytes;

    public ByteString(okio.ByteString bytes) {
        this.bytes = bytes;
    }
}
