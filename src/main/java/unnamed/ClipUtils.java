/*
 * Subclasses UiModifier with a private constructor, so callers reach UiModifier's static members
 * through this name without creating instances.
 */
package unnamed;

/** Stands in for the UI toolkit: the clip modifier (UiModifier.clip) under the name some screens call it by. */
public final class ClipUtils extends UiModifier {
    private ClipUtils() {
        super(null, (byte) 0, 0f, 0f, 0f, 0f, 0L, null, null);
    }
}
