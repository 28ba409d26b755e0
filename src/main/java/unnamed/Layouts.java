/*
 * Provides static entry points only: heightIn forwards to SizeModifiers.heightIn and drops the
 * mask.
 */
package unnamed;

/** Stands in for the UI toolkit: the size modifiers (UiModifier) under the name some screens call them by; mask holds the defaults, unused here. */
public final class Layouts extends UiModifier {
    /**
     * Passes null and zero values to UiModifier's constructor only to satisfy the superclass.
     * Being private, it is never called from outside.
     */
    private Layouts() {
        super(null, (byte) 0, 0f, 0f, 0f, 0f, 0L, null, null);
    }

    /** Height between min and max (dp). */
    public static UiModifier heightIn(UiModifier m, float min, float max, int mask) {
        return SizeModifiers.heightIn(m, min, max);
    }
}
