package unnamed;

/** Stands in for the UI toolkit: a state that composition reads and code writes (MutableState3), under the name some screens take it by. */
public interface MutableState2 extends ReadableState, MutableStateValue, wd2, StateHolder, MutableValueState, MutableValue {
    // flows (RenameContinuation): set it (a null expected value) or compare and set, as MutableState.updateState.
    default boolean updateState(Object expected, Object value) {
        if (expected != null && !expected.equals(getValue())) {
            return false;
        }
        setValue(value);
        return true;
    }
}
