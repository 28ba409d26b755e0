/*
 * Emits one leaf node that carries only the modifier; the changed flags are not read.
 */
package unnamed;

/** Stands in for the UI toolkit: a box without content (it draws its modifier's background). */
public final class BoxLayout {
    public static void box(UiModifier modifier, Composer composer, int changed) {
        UiNode.leaf(composer, modifier);
    }
}
