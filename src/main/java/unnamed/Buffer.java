/*
 * Wraps an okio Buffer and keeps its byte count in the public size field. Each write method reads
 * that count back from okio right after writing, so between calls size equals buffer.size() as
 * long as nothing writes to the okio buffer directly.
 */
package unnamed;

/* Stand-in: okio's Buffer under the shrunk signatures RealBufferedSink calls; it hands to okio's and keeps
   its size in a field, which RealBufferedSink reads. */
public final class Buffer {
    public final okio.Buffer buffer = new okio.Buffer();
    public long size;

    public void write(long byteCount, Buffer source) {
        buffer.write(source.buffer, byteCount);
        size = buffer.size();
        // The bytes move out of source, so its size is read back too. Example: with 10 bytes in
        // source, write(4, source) adds 4 here and leaves source at 6.
        source.size = source.buffer.size();
    }

    public void writeUtf8(String string) {
        buffer.writeUtf8(string);
        size = buffer.size();
    }

    public void writeByteString(ByteString byteString) {
        buffer.write(byteString.bytes);
        size = buffer.size();
    }

    public void writeDecimalLong(long value) {
        // Written as ASCII digits, so -42 adds three bytes.
        buffer.writeDecimalLong(value);
        size = buffer.size();
    }

    public void writeInt(int i) {
        // okio writes the int as four bytes, most significant first.
        buffer.writeInt(i);
        size = buffer.size();
    }

    /**
     * Only the low eight bits of b are written.
     */
    public void writeByte(int b) {
        buffer.writeByte(b);
        size = buffer.size();
    }

    public int write(java.nio.ByteBuffer source) {
        try {
            int written = buffer.write(source);
            size = buffer.size();
            return written;
        } catch (java.io.IOException e) { // okio's in-memory buffer declares it but never throws it
            throw new java.io.UncheckedIOException(e);
        }
    }

    /**
     * okio counts only full segments that can be flushed: after one 10000-byte write this returns
     * 8192.
     */
    public long completeSegmentByteCount() {
        return buffer.completeSegmentByteCount();
    }
}
