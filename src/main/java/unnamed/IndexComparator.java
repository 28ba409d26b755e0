/*
 * Orders indexed items by the rank the sorter gives each item's index, and asks the sorter again
 * on every comparison. Kinds 0 and 1 sort by ascending rank. Every other kind swaps the arguments,
 * so it sorts by descending rank.
 */
package unnamed;

import java.util.Comparator;

public final class IndexComparator implements Comparator {
    public final byte kind;
    public final IndexSorter sorter;

    public IndexComparator(IndexSorter indexSorter, byte b) {
        this.kind = b;
        this.sorter = indexSorter;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        byte b = this.kind;
        IndexSorter indexSorter = this.sorter;
        switch (b) {
            case 0:
                // For example, ranks 2 and 5 give a negative result, so the first item sorts
                // earlier.
                return ((Comparable) Integer.valueOf(indexSorter.rank(((IndexedItem) obj).index))).compareTo(Integer.valueOf(indexSorter.rank(((IndexedItem) obj2).index)));
            case 1:
                IndexedItem indexedItem = (IndexedItem) obj;
                return ((Comparable) Integer.valueOf(indexSorter.rank(indexedItem.index))).compareTo(Integer.valueOf(indexSorter.rank(((IndexedItem) obj2).index)));
            case 2:
                // The arguments are swapped here: ranks 2 and 5 now give a positive result, which
                // puts the higher rank first.
                return ((Comparable) Integer.valueOf(indexSorter.rank(((IndexedItem) obj2).index))).compareTo(Integer.valueOf(indexSorter.rank(((IndexedItem) obj).index)));
            default:
                return ((Comparable) Integer.valueOf(indexSorter.rank(((IndexedItem) obj2).index))).compareTo(Integer.valueOf(indexSorter.rank(((IndexedItem) obj).index)));
        }
    }
}
