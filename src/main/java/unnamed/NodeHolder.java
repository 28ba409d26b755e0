/*
 * Uninstantiable holder whose ROOT is its own NodeFactory, a different object from the one in
 * NodeConstructors.
 */
package unnamed;

/** Stands in for the UI toolkit: the layout node factory under the name some screens read it by. */
public final class NodeHolder {
    public static final NodeFactory ROOT = new NodeFactory();

    private NodeHolder() {
    }
}
