package unnamed;

/** Stands in for the UI toolkit: a state that composition reads and code writes (MutableState3), under the name some screens take it by. */
public interface MutableState2 extends ReadableState, MutableStateValue, wd2 {
}
