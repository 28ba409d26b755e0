/*
 * A second empty-modifier singleton built like Empty but a distinct object, so it is not the same
 * reference as Empty.INSTANCE.
 */
package unnamed;

/** Stands in for the UI toolkit: the empty modifier (Empty) under the name some screens take it by. */
public final class EmptyModifier extends UiModifier {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    private EmptyModifier() {
        super(null, (byte) 0, 0f, 0f, 0f, 0f, 0L, null, null);
    }
}
