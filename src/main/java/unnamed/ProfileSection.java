/*
 * Carries one section as given to its constructor. It holds the caller's byte array itself, not a
 * copy, so later changes to that array show through the section.
 */
package unnamed;

/** One tagged section of a profile body: its tag, whether it is stored deflated, and its bytes. */
public final class ProfileSection {
    public final int tag;
    public final boolean isDeflated;
    public final byte[] bytes;

    public ProfileSection(int tag, boolean isDeflated, byte[] bytes) {
        this.tag = tag;
        this.isDeflated = isDeflated;
        this.bytes = bytes;
    }
}
