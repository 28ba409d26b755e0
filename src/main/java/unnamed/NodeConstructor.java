/*
 * Node factory: create builds a fresh UiNode on every call, and CONSTRUCTOR and INSTANCE name the
 * same shared factory.
 */
package unnamed;

/** Stands in for the UI toolkit: the factory that createNode takes; every node is a UiNode. */
public class NodeConstructor {
    public static final NodeConstructor CONSTRUCTOR = new NodeConstructor();
    public static final NodeConstructor INSTANCE = CONSTRUCTOR;

    public UiNode create() {
        return new UiNode();
    }
}
