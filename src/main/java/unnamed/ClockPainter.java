/*
 * Paints by writing its held byte string to the sink unchanged, and reports that byte string's
 * size in bytes as its time value.
 */
package unnamed;

import okio.BufferedSink;
import okio.ByteString;

public final class ClockPainter extends PainterBase {

    public final ByteString clock;

    public ClockPainter(ByteString clock) {
        this.clock = clock;
    }

    @Override
    public final void draw(BufferedSink sink) throws java.io.IOException {
        var clock = this.clock;
        sink.write(clock);
    }

    @Override
    public final long getTime() {
        return this.clock.size();
    }
}
