/*
 * Pairs a local with its value exactly as provides received it; the value may be null.
 */
package unnamed;

/** Stands in for the UI toolkit: a composition local with the value to provide for it. */
public final class ProvidedValue {
    public final CompositionLocal local;
    public final Object value;

    public ProvidedValue(CompositionLocal local, Object value) {
        this.local = local;
        this.value = value;
    }
}
