/*
 * Reads and writes the profile format's numbers as little-endian unsigned values of a given byte
 * count, and its blocks as deflate data. Writers emit the lowest byte first; readers take an exact
 * byte count and throw IllegalStateException when the stream ends early or the data doesn't
 * inflate to the stated size. The class also provides a composition local around content, maps
 * Android key events to packed keys and action codes, and holds a float converter for animations.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

/** Little-endian unsigned numbers and deflate blocks of the profile format, and providing a composition local. */
public final class KeyEvents {
    // SharedFlowLauncher (mode 0, kotlinx's runningReduce): the marker of an accumulator with no value yet.
    public static final Object originalDefault = Symbols.UNINITIALIZED;

    public static void writeUInt(OutputStream out, long value, int bytes) throws IOException {
        byte[] b = new byte[bytes];
        for (int i = 0; i < bytes; i++) {
            // Byte i holds bits 8i to 8i+7, lowest first; e.g. value 0x1234 with 2 bytes writes
            // 0x34 then 0x12, and bits above the byte count are dropped.
            b[i] = (byte) (value >> (i * 8) & 0xFF);
        }
        // All bytes go out in one write call.
        out.write(b);
    }

    public static void writeUInt16(OutputStream out, int value) throws IOException {
        writeUInt(out, value, 2);
    }

    public static long readUInt(InputStream in, int bytes) throws IOException {
        byte[] b = readBytes(in, bytes);
        long value = 0;
        for (int i = 0; i < bytes; i++) {
            // Masking with 0xFF undoes sign extension, so a byte 0xFF adds 255, not -1; reading
            // 0x34 then 0x12 gives 0x1234.
            value += (long) (b[i] & 0xFF) << (i * 8);
        }
        return value;
    }

    public static byte[] readBytes(InputStream in, int length) throws IOException {
        byte[] b = new byte[length];
        int read = 0;
        // A read may return fewer bytes than asked, so the loop keeps reading until length is met,
        // and a negative count means the stream ended.
        while (read < length) {
            int n = in.read(b, read, length - read);
            if (n < 0) {
                throw new IllegalStateException("Not enough bytes to read: " + length);
            }
            read += n;
        }
        return b;
    }

    public static byte[] compress(byte[] data) throws IOException {
        // BEST_SPEED favours speed over the size of the output.
        Deflater deflater = new Deflater(Deflater.BEST_SPEED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(out, deflater)) {
            d.write(data);
        } finally {
            // Because the deflater is passed in, closing the stream finishes the data but doesn't
            // end the deflater, so end here frees its native memory; close runs first, so out is
            // complete when returned.
            deflater.end();
        }
        return out.toByteArray();
    }

    /** Reads compressedLength bytes and inflates them; the result must be uncompressedLength bytes. */
    public static byte[] readCompressed(InputStream in, int compressedLength, int uncompressedLength) throws IOException {
        Inflater inflater = new Inflater();
        try {
            inflater.setInput(readBytes(in, compressedLength));
            byte[] result = new byte[uncompressedLength];
            int n = inflater.inflate(result);
            // Both checks are needed: finished() is false when input remains beyond the buffer or
            // is cut short, and the count catches output that ends early; e.g. expecting 100 but
            // inflating 80 throws.
            if (!inflater.finished() || n != uncompressedLength) {
                throw new IllegalStateException("Inflated " + n + " bytes, expected " + uncompressedLength);
            }
            return result;
        } catch (DataFormatException e) {
            // Corrupt deflate data becomes IllegalStateException, like the other format errors
            // here, keeping only the message.
            throw new IllegalStateException(e.getMessage());
        } finally {
            // end runs on every path, so native memory is freed even after a failure.
            inflater.end();
        }
    }

    /** Stands in for the UI toolkit: runs content with value's local provided. */
    public static void provideContent(ProvidedValue value, ComposableBlock content, Composer composer, int changed) {
        // The local and its value go in as one pair; endProviders must follow, so content sees the
        // value only during this call.
        composer.startProviders(new Object[]{value.local, value.value});
        // Shifting the caller's flags three bits right and keeping bits 1 to 3 gives content its
        // own flags; e.g. changed 0x70 gives 0xe.
        content.invoke(composer, changed >> 3 & 0xe);
        composer.endProviders();
    }

    // pieces (FontTypefaceLoader.matchesKeyCode): Compose's packed key of an event (the key code in the upper 32 bits).
    public static long getKey(android.view.KeyEvent event) {
        return KeyMapping.toKeyValue(event.getKeyCode());
    }

    // Compose's key event type under the name the player's keys (KeyEventHandler) read it by: 2 down, 1 up, 0 other.
    public static int getAction(android.view.KeyEvent event) {
        int action = event.getAction();
        // Any action other than down or up, such as ACTION_MULTIPLE, maps to 0.
        return action == android.view.KeyEvent.ACTION_DOWN ? 2 : action == android.view.KeyEvent.ACTION_UP ? 1 : 0;
    }

    // s5c (ActionDispatcher kind 13): a composition local's value at a node (the stand-in keeps no locals per node).
    static Object read(Pointer node, CompositionLocal local) {
        throw ActionDispatcherStub.missing("KeyEvents.read");
    }

    // s5d (ContinuationResumer): kotlinx's unboxState, internal to kotlinx.
    public static Object unwrapState(Object state) {
        throw new UnsupportedOperationException("KeyEvents.unwrapState: kotlinx's unboxState is internal");
    }

    // s5g (NativeCanvasAdapter): the canvas' Z reordering switched on or off (API 29+).
    static void setAntialias(android.graphics.Canvas canvas, boolean enable) {
        if (enable) {
            canvas.enableZ();
        } else {
            canvas.disableZ();
        }
    }
    // animation (AnimateFloatCoroutine, TimedAnimationCoroutine): animation-core's Float.VectorConverter.
    public static final MotionConverter floatConverter = new MotionConverter(
            value -> new MotionVector(((Number) value).floatValue()), vector -> ((MotionVector) vector).value);
}
