/*
 * Returns a modifier unchanged, or materialises one through MathFunctions with the given composer.
 */
package unnamed;

/** Stands in for the UI toolkit: a modifier taken as it is. */
public final class Modifiers {
    public static UiModifier of(UiModifier m) {
        // No copy is made; the caller gets the very same instance back.
        return m;
    }

    // options (ComposeLambda kind 3): modifier materialisation under this name.
    public static UiModifier materialize(Composer composer, UiModifier m) {
        return MathFunctions.materializeModifier(composer, m);
    }
}
