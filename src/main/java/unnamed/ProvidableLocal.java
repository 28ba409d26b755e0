/*
 * Adds provides to a composition local: each call pairs this local with the given value in a new
 * ProvidedValue, which ProvideContent takes.
 */
package unnamed;

/** Stands in for the UI toolkit: a composition local that a screen provides a value for. */
public class ProvidableLocal extends CompositionLocal {
    public ProvidableLocal(Object defaultValue) {
        super(defaultValue);
    }

    public final ProvidedValue provides(Object value) {
        return new ProvidedValue(this, value);
    }
}
