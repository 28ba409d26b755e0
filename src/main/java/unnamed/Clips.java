/*
 * Forwards clip to UiModifier.clip with the same modifier and shape. The private constructor
 * leaves the class with no instances.
 */
package unnamed;

/** Stands in for the UI toolkit: the clip modifier (UiModifier.clip) under the name SettingsScreenLambda2 calls it by. */
public final class Clips {
    private Clips() {
    }

    public static UiModifier clip(UiModifier m, Shape shape) {
        return UiModifier.clip(m, shape);
    }
}
