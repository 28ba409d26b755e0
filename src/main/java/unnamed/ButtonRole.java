/*
 * Holds a role code as an int, set once at construction, with no range check.
 */
package unnamed;

/** Stands in for the UI toolkit: the accessibility role of a clickable node (0 is a button). */
public final class ButtonRole {
    public final int value;

    public ButtonRole(int value) {
        this.value = value;
    }
}
