package unnamed;

/** Stand-in: the player state's flag that ToggleTask kind 0 sets; neither its owner nor its effect is in the first commit. */
public final class PlayerControls {
    public void setFlag(boolean on) {
        throw new UnsupportedOperationException("PlayerControls.setFlag is not in the first commit");
    }
}
