/*
 * Holds a text field's done handler and a bit mask marking which keyboard actions were left to
 * their defaults.
 */
package unnamed;

/** Stands in for the UI toolkit: a text field's keyboard actions (only onDone is given; defaults marks the others as left out). */
public final class Action4 {
    public final Action2 onDone;
    public final int defaults;

    public Action4(Action2 onDone, int defaults) {
        this.onDone = onDone;
        this.defaults = defaults;
    }
}
