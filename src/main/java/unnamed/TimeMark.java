/*
 * Wraps a mutable state that holds a boxed Long: millis() unboxes it and updateTime overwrites it,
 * so any reader of the state sees each new value.
 */
package unnamed;

/** A point in time (epoch ms) kept in a remembered slot; a composition that reads it follows its moves. */
public final class TimeMark {
    private final MutableState2 millis;

    public TimeMark(long millis) {
        this.millis = States.mutableStateOf(millis);
    }

    public long millis() {
        // The unbox assumes only longs are ever stored, which holds because only the constructor
        // and updateTime write the state.
        return (Long) millis.getValue();
    }

    /** Moves the mark: the guide's clock every 30 s, its window start at a row's end. */
    public void updateTime(long millis) {
        this.millis.setValue(millis);
    }
}
