package unnamed;

/** Stands in for the UI toolkit: a state that composition reads. */
public interface StateValue {
    Object getValue();
}
