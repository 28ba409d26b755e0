/*
 * Keeps one boolean that setFlag overwrites; setting it has no other effect in this class.
 */
package unnamed;

/** Stand-in: the player state's flag that ToggleTask kind 0 sets; it only keeps the value (what it does is not in the first commit). */
public final class PlayerControls {
    /** The flag itself; nothing in the first commit reads it. */
    public boolean flag;

    public void setFlag(boolean on) {
        flag = on;
    }
}
