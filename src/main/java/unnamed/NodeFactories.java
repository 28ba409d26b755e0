/*
 * Reuses NodeConstructor's shared CONSTRUCTOR under the name layoutNode, so both fields reach one
 * object, and republishes a size constant.
 */
package unnamed;

/** Stands in for the UI toolkit: the node factory under the name some screens read it by. */
public final class NodeFactories extends NodeConstructor {
    public static final NodeConstructor layoutNode = CONSTRUCTOR;

    // settings (SettingsSectionContent): the layout node's factory under this name.
    public static final ByteSize nodeConstructor = SizeConstants.defaultSize;
}
