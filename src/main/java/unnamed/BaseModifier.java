/*
 * Holds the single empty modifier. The private constructor passes only nulls and zeros to
 * UiModifier, so no other instance can be made.
 */
package unnamed;

/** Stands in for the UI toolkit: the empty modifier under the name some screens read it by (BaseModifier.INSTANCE). */
public final class BaseModifier extends UiModifier {
    public static final BaseModifier INSTANCE = new BaseModifier();

    private BaseModifier() {
        super(null, (byte) 0, 0f, 0f, 0f, 0f, 0L, null, null);
    }
}
