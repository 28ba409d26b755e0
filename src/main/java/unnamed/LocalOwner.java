package unnamed;

/** Stands in for the UI toolkit: the lifecycle owner that a screen reads from UiLocals.OWNER (none is provided here). */
public interface LocalOwner {
}
