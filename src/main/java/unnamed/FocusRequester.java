package unnamed;

/** Stands in for the UI toolkit: a focus requester (FocusTarget) under the name some screens take it by. */
public class FocusRequester extends FocusTarget {
}
