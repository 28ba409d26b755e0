/*
 * Exposes one shared ByteSize built from kind 0; the private constructor prevents instances.
 */
package unnamed;

/** Stands in for the UI toolkit: the layout node factory under the name the channel management reads. */
public final class SizeConstants {
    public static final ByteSize defaultSize = new ByteSize((byte) 0);

    private SizeConstants() {
    }
}
