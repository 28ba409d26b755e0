/*
 * Exposes the shared layout-node factory constant. The private constructor keeps the class from
 * being instantiated.
 */
package unnamed;

/** The layout node's factory (NodeConstructors.LAYOUT_NODE) under the name SettingsSectionContent2 reads it by. */
public final class Keys {
    public static final NodeFactory nodeFactory = NodeConstructors.LAYOUT_NODE;

    private Keys() {
    }
}
