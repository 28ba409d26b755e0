package unnamed;

/** Stands in for the UI toolkit: a focus requester under the name the TV screens (TvScreensKt) take it by. */
public class FocusHandle extends FocusRequester {
}
