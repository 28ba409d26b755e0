package unnamed;

/** Stands in for the UI toolkit: a state that composition reads, under the name some screens take it by. */
public interface ReadableState extends StateValue {
}
