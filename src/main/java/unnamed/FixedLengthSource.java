/*
 * Wraps an okio Source so that exactly expectedLength bytes come through. Each read is clamped to
 * what remains, bytesRead keeps the running total, and both reading past the length and hitting
 * the end of input early throw. When allowExtra is set, reads are allowed to overshoot by one
 * byte, and the surplus is cut from the sink before the exception is raised.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public final class FixedLengthSource extends okio.ForwardingSource {

    public long bytesRead;

    public final long expectedLength;

    public final boolean allowExtra;

    public FixedLengthSource(okio.Source delegate, long expectedLength, boolean allowExtra) {
        super(delegate);

        this.expectedLength = expectedLength;
        this.allowExtra = allowExtra;
        // Negative lengths are rejected through Errors.illegalArgument, and the throw after it
        // ensures the constructor never completes normally.
        if (expectedLength < 0L) {
            Errors.illegalArgument("byteCount < 0: " + expectedLength);
            throw null;
        }
    }

    @Override
    public final long read(okio.Buffer sink, long byteCount) {
        try {
            sink.getClass();
            long bytesRead = this.bytesRead;
            long expectedLength = this.expectedLength;
            // remaining is negative only after an earlier read has already overshot, which can
            // happen only with allowExtra, so any further read fails again.
            long toRead = expectedLength - bytesRead;
            long remaining = toRead;
            if (remaining < 0L) {
                throw new IOException("expected " + expectedLength + " bytes but got " + this.bytesRead);
            }
            if (allowExtra) {
                // read one byte more so that an overlong body is detected
                toRead += 1L;
                // The request is capped at the caller's byteCount. For example, with
                // expectedLength 100, bytesRead 90 and byteCount 8192, it asks for 11 bytes here
                // and for 10 bytes without allowExtra.
                if (byteCount <= toRead) {
                    toRead = byteCount;
                }
            } else {
                // Without allowExtra, the source reports end of stream once all expected bytes are
                // read and does not touch the delegate again.
                if (remaining == 0L) {
                    return -1L;
                }
                if (byteCount <= toRead) {
                    toRead = byteCount;
                }
            }
            long read = delegate().read(sink, toRead);
            if (read != -1L) {
                // bytesRead is updated before the check so the error message shows the true total.
                // For example, expecting 100 with 90 already read, a read of 11 gives extra 1.
                long extra = (this.bytesRead += read) - expectedLength;
                if (extra <= 0L) {
                    return read;
                }
                // drop the surplus bytes from the sink before failing
                long keep = sink.size() - extra;
                // The whole sink is moved into a scratch buffer, only the first keep bytes are
                // written back, and the rest is discarded. This leaves exactly expectedLength
                // bytes of this body in the sink, plus whatever the sink held before.
                okio.Buffer sb = new okio.Buffer();
                sb.writeAll(sink);
                sink.write(sb, keep);
                sb.skip(sb.size());
                throw new IOException("expected " + expectedLength + " bytes but got " + this.bytesRead);
            }
            // The delegate has ended. Ending before the expected length raises an EOFException;
            // ending exactly at it is a normal end of stream.
            if (remaining != 0L) {
                throw new EOFException("expected " + expectedLength + " bytes but got " + this.bytesRead);
            }
            return -1L;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
