package unnamed;

/** A point in time (epoch ms) kept in a remembered slot. */
public final class TimeMark {
    private final long millis;

    public TimeMark(long millis) {
        this.millis = millis;
    }

    public long millis() {
        return millis;
    }
}
