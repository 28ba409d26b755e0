/*
 * Passes the composer and modifier straight to MathFunctions.materializeModifier and returns its
 * result unchanged.
 */
package unnamed;

/** Modifier materialisation (MathFunctions) under the name SettingsSectionContent2 calls it by. */
public final class ModifierUtil {
    private ModifierUtil() {
    }

    public static UiModifier materialize(Composer composer, UiModifier m) {
        return MathFunctions.materializeModifier(composer, m);
    }
}
