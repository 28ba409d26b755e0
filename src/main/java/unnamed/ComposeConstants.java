/*
 * Exposes SizeConstants.defaultSize under a second name; both fields hold the same ByteSize
 * object.
 */
package unnamed;

/** Stands in for the UI toolkit: the layout node factory under the name the channel rows read. */
public final class ComposeConstants {
    public static final ByteSize nodeFactory = SizeConstants.defaultSize;

    private ComposeConstants() {
    }
}
