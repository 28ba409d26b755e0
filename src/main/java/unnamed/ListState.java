package unnamed;

/** Stands in for the UI toolkit: a lazy list's scroll state (the stand-in's lists show every item and keep no position). */
public final class ListState {
}
