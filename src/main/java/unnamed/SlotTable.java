/*
 * Each accessor multiplies the group index by five to reach its record, and the slot accessors add
 * offsets past a group's node and object key; nothing here writes either array.
 */
package unnamed;

/**
 * Reads a slot table as the composition runtime lays it out: five ints per group (key, flags,
 * parent, size, first slot) and the slots. Flags: 0x20000000 holds a node, 0x10000000 an object
 * key, 0x04000000 contains a mark. A group's slots start with its node, then its object key.
 */
public class SlotTable {
    public int[] groups;
    public Object[] slots;
    public final SlotTable table = this;

    public SlotTable(int[] groups, Object[] slots) {
        this.groups = groups;
        this.slots = slots;
    }

    public boolean isNode(int pos) {
        return (groups[pos * 5 + 1] & 0x20000000) != 0;
    }

    public boolean hasObjectKey(int pos) {
        return (groups[pos * 5 + 1] & 0x10000000) != 0;
    }

    public boolean containsMark(int pos) {
        return (groups[pos * 5 + 1] & 0x04000000) != 0;
    }

    public int groupKey(int pos) {
        return groups[pos * 5];
    }

    public int parent(int pos) {
        return groups[pos * 5 + 2];
    }

    public Anchor anchor(int pos) {
        return new Anchor(pos);
    }

    public Object nodeAt(int pos, int[] groups) {
        // Reads the first-slot field from the array passed in rather than this table's own, and
        // checks no node flag.
        return slots[groups[pos * 5 + 4]];
    }

    public Object groupObjectKey(int pos) {
        // For a group with both a node and an object key whose first slot is 10, the key sits at
        // slot 11.
        return hasObjectKey(pos) ? slots[groups[pos * 5 + 4] + (isNode(pos) ? 1 : 0)] : null;
    }

    /** The index-th data slot of the group, after its node and object key. */
    public Object groupGet(int pos, int index) {
        // With the node and key flags both set and first slot 10, index 0 reads slot 12.
        return slots[groups[pos * 5 + 4] + (isNode(pos) ? 1 : 0) + (hasObjectKey(pos) ? 1 : 0) + index];
    }
}
