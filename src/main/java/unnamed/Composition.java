/*
 * Pairs a remembered value with the ComposerRef it was made under, which is fixed at construction.
 */
package unnamed;

/** A remembered composition and the reference it was made under. */
public final class Composition extends RememberedValue {
    public final ComposerRef reference;

    public Composition(ComposerRef reference) {
        this.reference = reference;
    }
}
