/*
 * Holds one NodeFactory, built when the class first initialises and shared by every reader.
 */
package unnamed;

/** Stands in for the UI toolkit: the layout node factory. */
public final class NodeConstructors {
    public static final NodeFactory LAYOUT_NODE = new NodeFactory();
}
