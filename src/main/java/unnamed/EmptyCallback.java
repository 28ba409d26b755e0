package unnamed;

/**
 * Shared collector that drops every value and returns the unit result at once.
 */
public final class EmptyCallback implements ValueCollector {
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    @Override
    public final Object invoke(Object value, SuspendContext continuation) {
        return UnitResult.INSTANCE;
    }
}
