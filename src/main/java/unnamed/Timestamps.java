/*
 * Three static forwarders to MathFunctions that pass every argument through in the same order. The
 * private constructor prevents instances.
 */
package unnamed;

/** Modifier helpers (MathFunctions) under the name SettingsSectionContent calls them by. */
public final class Timestamps {
    private Timestamps() {
    }

    public static UiModifier materialize(Composer composer, UiModifier m) {
        return MathFunctions.materializeModifier(composer, m);
    }

    /**
     * defaults is forwarded untouched; this method does not read it.
     */
    public static UiModifier padding(UiModifier m, float start, float top, float end, float bottom, int defaults) {
        return MathFunctions.paddingEach(m, start, top, end, bottom, defaults);
    }

    public static UiModifier paddingXY(UiModifier m, float horizontal, float vertical) {
        return MathFunctions.paddingXY(m, horizontal, vertical);
    }
}
