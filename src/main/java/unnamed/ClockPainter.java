package unnamed;

/**
 * Draws by writing the clock to the sink and reports time from the clock.
 */
public final class ClockPainter extends PainterBase {

    public final ClockSource clock;

    public ClockPainter(ClockSource clock) {
        this.clock = clock;
    }

    @Override
    public final void draw(DataSink sink) {
        var clock = this.clock;
        sink.writeByteString(clock);
    }

    @Override
    public final long getTime() {
        // Time is in nanoseconds as given by the clock source.
        return this.clock.nanoTime();
    }
}
