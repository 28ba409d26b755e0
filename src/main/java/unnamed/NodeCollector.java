/*
 * Records slot-table groups in visit order, alongside the walk's source.
 */
package unnamed;

import java.util.ArrayList;

/** Collects groups of a slot table walk: each entry is {key, node, object key, anchor}. */
public class NodeCollector {
    public final Object source;
    public final ArrayList<Object[]> nodes = new ArrayList<>();

    public NodeCollector(Object source) {
        this.source = source;
    }

    public void add(int key, Object node, Object objectKey, Object anchor) {
        // Slot 0 holds the key boxed as Integer; nulls are stored as given.
        nodes.add(new Object[]{key, node, objectKey, anchor});
    }
}
