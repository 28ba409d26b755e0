/*
 * An immutable pair of a keyboard type and a defaults mask, handed to a text field's keyboard
 * options.
 */
package unnamed;

/** Stands in for the UI toolkit: a text field's keyboard options (keyboardType 5 is a URL keyboard). */
public final class KeyboardOptionsSpec {
    public final int keyboardType, defaults;

    public KeyboardOptionsSpec(int keyboardType, int defaults) {
        this.keyboardType = keyboardType;
        this.defaults = defaults;
    }
}
