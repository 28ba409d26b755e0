/*
 * Lays each group out as five ints in groups, so group i starts at i*5, with its parent at offset
 * 2 and its slot index at offset 4. Because groups have no gap, groupIndex returns its argument
 * unchanged. parentCursor starts at -1 and slotsSize at the slots array's length.
 */
package unnamed;

/** Writes a slot table (see SlotTable); groups are stored without a gap, so an index is its group's position. */
public final class GroupTable extends SlotTable {
    public boolean closed;
    public int parentCursor = -1;
    public int slotsSize;
    public AuxMap groupInfos;

    public GroupTable(int[] groups, Object[] slots) {
        super(groups, slots);
        slotsSize = slots.length;
    }

    /**
     * E.g. 20 ints give 4 groups; integer division drops any remainder short of five.
     */
    public int groupsSize() {
        return groups.length / 5;
    }

    public int groupIndex(int index) {
        return index;
    }

    public int parentOf(int index, int[] groups) {
        return groups[index * 5 + 2];
    }

    public int slotIndex(int group, int[] groups) {
        return groups[group * 5 + 4];
    }

    public int groupKeyAt(int index) {
        return groupKey(index);
    }

    public Object nodeAt(int index) {
        return nodeAt(index, groups);
    }

    public Object objectKeyAt(int index) {
        return groupObjectKey(index);
    }

    public Anchor anchorAt(int index) {
        return anchor(index);
    }
}
