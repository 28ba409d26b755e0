/*
 * Media3 decoder input buffer in normal replacement mode with no padding, plus a timestamp field.
 */
package unnamed;

public class TimestampCounter extends androidx.media3.decoder.DecoderInputBuffer {
    public long timestamp;

    public TimestampCounter() {
        super(1, 0);
    }
}
