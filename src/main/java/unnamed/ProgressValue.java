/*
 * Holds just the label given at construction; nothing checks it for null.
 */
package unnamed;

/** Stands in for the UI toolkit: an accessibility action's value: its label. */
public final class ProgressValue {
    public final String label;

    public ProgressValue(String label) {
        this.label = label;
    }
}
