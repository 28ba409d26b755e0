/*
 * Resolves the entry at index in the root group's entries list once, at construction, and keeps it
 * with a position and label.
 */
package unnamed;

public final class EntryHolder {
    public final Entry entry;
    public final int position;
    public final String label;

    public EntryHolder(EntryGroup root, int index, int position, String label) {
        this.entry = (Entry)root.entries.get(index);
        this.position = position;
        this.label = label;
    }
}
