/*
 * One shared empty modifier: it has no outer link, kind 0, zero sizes, and no color, shape or
 * function.
 */
package unnamed;

/** Stands in for the UI toolkit: the empty modifier under the name some screens start chains from. */
public final class ModifierRoot extends UiModifier {
    public static final ModifierRoot INSTANCE = new ModifierRoot();

    private ModifierRoot() {
        super(null, (byte) 0, 0f, 0f, 0f, 0f, 0L, null, null);
    }
}
