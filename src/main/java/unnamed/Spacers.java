/*
 * Delegates to UiNode.Spacer with the same composer and modifier.
 */
package unnamed;

/** Stands in for the UI toolkit: the spacer. */
public final class Spacers {
    public static void spacer(Composer composer, UiModifier modifier) {
        UiNode.Spacer(composer, modifier);
    }
}
