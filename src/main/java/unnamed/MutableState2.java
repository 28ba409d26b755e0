/*
 * Joins the many state interfaces into one type and adds a conditional write.
 */
package unnamed;

/** Stands in for the UI toolkit: a state that composition reads and code writes (MutableState3), under the name some screens take it by. */
public interface MutableState2 extends ReadableState, MutableStateValue, wd2, StateHolder, MutableValueState, MutableValue {
    // flows (RenameContinuation): set it (a null expected value) or compare and set, as MutableState.updateState.
    default boolean updateState(Object expected, Object value) {
        // For example, expected "a" while the value is "b" returns false and writes nothing. A
        // null expected value skips the check, and the comparison uses expected.equals.
        if (expected != null && !expected.equals(getValue())) {
            return false;
        }
        setValue(value);
        return true;
    }

    // SwitchTask2's kind 9 (its body is not in the first commit).
    default void k(Object key, Object value) {
        // Calling k always throws.
        throw SwitchTask2Stub.missing("MutableState2.k");
    }
}
