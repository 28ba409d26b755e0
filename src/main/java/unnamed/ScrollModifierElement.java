/*
 * Every instance gets the same base arguments: Empty.INSTANCE, INERT, zero sizes and no extras,
 * whatever block is passed.
 */
package unnamed;

/** Stands in for the UI toolkit: a scroll handler modifier; this stand-in keeps it in the chain without effect. */
public final class ScrollModifierElement extends UiModifier {
    public ScrollModifierElement(ContentSlot block) {
        super(Empty.INSTANCE, INERT, 0f, 0f, 0f, 0f, 0L, null, null);
    }
}
