/*
 * Shifts a shared time mark; e.g. a start of 10,000,000 ms with direction -1 becomes 8,200,000.
 */
package unnamed;

/** Kind 1: the guide's window moves by half an hour in the direction given (1 later, -1 earlier). */
public final class OffsetProvider implements Action2 {
    public final TimeMark start;
    public final byte kind;

    public OffsetProvider(TimeMark start, byte kind) {
        this.start = start;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object direction) {
        // A non-Integer direction fails the cast; the long literal keeps the product from
        // overflowing int.
        start.updateTime(start.millis() + (Integer) direction * 1800000L);
        return UnitObject.UNIT;
    }
}
