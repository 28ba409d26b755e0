/*
 * Holds one mutable slot offset for a group while a slot table writes it.
 */
package unnamed;

/** What a slot table keeps for a group being written: the offset of its current slot. */
public final class GroupInfo {
    public int offset;

    public GroupInfo(int offset) {
        this.offset = offset;
    }
}
