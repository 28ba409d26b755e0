/*
 * Takes a hover block but stores nothing; the super call builds an inert modifier that changes
 * nothing.
 */
package unnamed;

/** Stands in for the UI toolkit: a pointer hover handler modifier; this stand-in keeps it in the chain without effect. */
public final class HoverModifierElement extends UiModifier {
    public HoverModifierElement(ContentSlot block) {
        super(Empty.INSTANCE, INERT, 0f, 0f, 0f, 0f, 0L, null, null);
    }
}
