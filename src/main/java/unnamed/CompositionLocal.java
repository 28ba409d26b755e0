/*
 * A composition-local key whose defaultValue is set when the key is built and never changes.
 */
package unnamed;

/** Stands in for the UI toolkit: a composition local: a key with the value read where none is provided. */
public class CompositionLocal {
    public final Object defaultValue;

    public CompositionLocal(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
