/*
 * Forwards horizontal and vertical padding straight to MathFunctions.padding, with the same
 * modifier and values.
 */
package unnamed;

/** Padding (MathFunctions.padding) under the name SettingsPerformanceSection calls it by. */
public final class ModifierPadding {
    private ModifierPadding() {
    }

    public static UiModifier pad(UiModifier m, float horizontal, float vertical) {
        return MathFunctions.padding(m, horizontal, vertical);
    }
}
