/*
 * Ignores block and builds an INERT UiModifier on top of the empty modifier, so adding it to a
 * chain changes nothing.
 */
package unnamed;

/** Stands in for the UI toolkit: a drag handler modifier; this stand-in keeps it in the chain without effect. */
public final class DragModifierElement extends UiModifier {
    public DragModifierElement(ContentSlot block) {
        super(Empty.INSTANCE, INERT, 0f, 0f, 0f, 0f, 0L, null, null);
    }
}
