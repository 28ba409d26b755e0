/*
 * Comparator whose kind byte picks one of three orderings, each using key.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;

public final class KeyedComparator
implements Comparator {
    public final byte kind;
    public final Object key;

    public KeyedComparator(Object object, byte by) {
        this.kind = by;
        this.key = object;
    }

    @Override
    public final int compare(Object object, Object object2) {
        byte by = this.kind;
        Object object5 = this.key;
        switch (by) {
            // Sorts groups by where their name appears in the key list. With list [b, a], b (0)
            // comes before a (1), and names missing from the list get -1 and sort first.
            case 0: {
                GroupCount group = (GroupCount) object;
                List list2 = (List) object5;
                return ((Comparable) Integer.valueOf(list2.indexOf(group.name)))
                        .compareTo((Object) Integer.valueOf(list2.indexOf(((GroupCount) object2).name)));
            }
            // Ties under the key comparator fall to the nodes' composite value; when both
            // composites are equal, the nodes' keys decide.
            case 1: {
                int n = ((Comparator) object5).compare(object, object2);
                if (n == 0) {
                    SortNode node = ((SortEntry) object).node;
                    SortNode otherNode = ((SortEntry) object2).node;
                    if (node.getComposite() == otherNode.getComposite()) {
                        n = Equality.compare(node.getKey(), otherNode.getKey());
                    } else {
                        n = Float.compare(node.getComposite(), otherNode.getComposite());
                    }
                }
                return n;
            }
            // Chains another KeyedComparator and breaks its ties by ascending zIndex.
            default: {
                int n = ((KeyedComparator) object5).compare(object, object2);
                return n == 0
                        ? ((Comparable) Integer.valueOf(((SortEntry) object).zIndex))
                        .compareTo((Object) Integer.valueOf(((SortEntry) object2).zIndex)) : n;
            }
        }
    }
}
