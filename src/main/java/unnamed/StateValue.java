/*
 * Gives read-only access to a state. getValue returns Object, so readers cast it.
 */
package unnamed;

/** Stands in for the UI toolkit: a state that composition reads. */
public interface StateValue extends jo3 {
    Object getValue();
}
