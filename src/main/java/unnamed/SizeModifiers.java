/*
 * Collects static modifier helpers; the private constructor keeps the class from being
 * instantiated.
 */
package unnamed;

/** Stands in for the UI toolkit: the size modifiers (UiModifier) under the name some screens call them by. */
public final class SizeModifiers extends UiModifier {
    private SizeModifiers() {
        super(null, (byte) 0, 0f, 0f, 0f, 0f, 0L, null, null);
    }

    /** Height between min and max (dp); NaN leaves that bound free. */
    public static UiModifier heightIn(UiModifier m, float min, float max) {
        // The minimum is applied first and the maximum on top; for example, heightIn(m, 40, NaN)
        // sets only a 40 dp minimum.
        return maxSize(minSize(m, Float.NaN, min), Float.NaN, max);
    }

    /** The whole size of the parent, under the name IntroScreen reads it by (player area). */
    public static final UiModifier fillMaxSize = UiModifier.FILL_MAX_SIZE;
}
