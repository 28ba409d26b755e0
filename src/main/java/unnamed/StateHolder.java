package unnamed;

/** A state that composition reads (MutableState2) under the name SettingsPerformanceSection keeps it by. */
public interface StateHolder extends jo3 {
    // s5c (OperationFunction kind 0): clearing the editing state.
    void setValue(Object value);
}
