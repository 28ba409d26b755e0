/*
 * Buffers writes in memory and passes them on to the wrapped sink. Each write appends to the
 * internal buffer and then pushes only complete segments downstream, so a partial trailing segment
 * waits for more data, a flush or a close. Every write and flush checks the closed flag first and
 * calls Errors.fail once the sink is closed. close drains what remains, closes the sink even if
 * draining failed, and rethrows the first failure.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class RealBufferedSink implements BufferedSink {
    public final Sink sink;
    public final Buffer buffer = new Buffer();
    /**
     * Set only by close; once it is true, writes and flush fail and isOpen returns false.
     */
    public boolean closed;

    public RealBufferedSink(Sink sink) {
        // A null sink fails here, at construction.
        sink.getClass();
        this.sink = sink;
    }

    @Override
    public final void write(long byteCount, Buffer buffer) {
        buffer.getClass();
        if (!this.closed) {
            this.buffer.write(byteCount, buffer);
            emitCompleteSegments();
        } else {
            Errors.fail("closed");
        }
    }

    @Override
    public final BufferedSink writeUtf8(String str) {
        str.getClass();
        if (!this.closed) {
            this.buffer.writeUtf8(str);
            emitCompleteSegments();
            return this;
        }
        Errors.fail("closed");
        return null;
    }

    /**
     * Sends downstream only the bytes held in full segments, e.g. one full segment plus 100 more
     * bytes sends just the full segment and keeps the 100.
     */
    public final BufferedSink emitCompleteSegments() {
        if (!this.closed) {
            Buffer buffer = this.buffer;
            long byteCount = buffer.completeSegmentByteCount();
            if (byteCount > 0) {
                this.sink.write(byteCount, buffer);
            }
            return this;
        }
        Errors.fail("closed");
        return null;
    }

    @Override
    public final Timeout timeout() {
        return this.sink.timeout();
    }

    @Override
    public final void close() {
        Sink sink = this.sink;
        // A second close returns at once, so the sink is closed only once.
        if (this.closed) {
            return;
        }
        // A drain failure is kept over a later close failure, and closed is set before rethrowing,
        // so a failed close is not retried.
        Throwable failure;
        try {
            Buffer buffer = this.buffer;
            long byteCount = buffer.size;
            if (byteCount > 0) {
                sink.write(byteCount, buffer);
            }
            failure = null;
        } catch (Throwable th) {
            failure = th;
        }
        try {
            sink.close();
        } catch (Throwable th2) {
            if (failure == null) {
                failure = th2;
            }
        }
        this.closed = true;
        if (failure != null) {
            throw sneakyThrow(failure);
        }
    }

    public final BufferedSink writeByteString(ByteString byteString) {
        byteString.getClass();
        if (!this.closed) {
            this.buffer.writeByteString(byteString);
            emitCompleteSegments();
            return this;
        }
        Errors.fail("closed");
        return null;
    }

    @Override
    public final void flush() {
        if (!this.closed) {
            Buffer buffer = this.buffer;
            long byteCount = buffer.size;
            if (byteCount > 0) {
                this.sink.write(byteCount, buffer);
            }
            // The sink is flushed even when nothing was buffered.
            this.sink.flush();
            return;
        }
        Errors.fail("closed");
    }

    public final BufferedSink writeDecimalLong(long value) {
        if (!this.closed) {
            this.buffer.writeDecimalLong(value);
            emitCompleteSegments();
            return this;
        }
        Errors.fail("closed");
        return null;
    }

    @Override
    public final boolean isOpen() {
        return !this.closed;
    }

    public final BufferedSink writeInt(int i) {
        if (!this.closed) {
            this.buffer.writeInt(i);
            emitCompleteSegments();
            return this;
        }
        Errors.fail("closed");
        return null;
    }

    @Override
    public final String toString() {
        return "buffer(" + this.sink + ')';
    }

    @Override
    public final int write(ByteBuffer byteBuffer) {
        byteBuffer.getClass();
        if (!this.closed) {
            // Returns the number of bytes taken from the ByteBuffer, as reported by the internal
            // buffer.
            int write = this.buffer.write(byteBuffer);
            emitCompleteSegments();
            return write;
        }
        Errors.fail("closed");
        return 0;
    }

    @Override
    public final BufferedSink writeByte(int i) {
        if (!this.closed) {
            this.buffer.writeByte(i);
            emitCompleteSegments();
            return this;
        }
        Errors.fail("closed");
        return null;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
