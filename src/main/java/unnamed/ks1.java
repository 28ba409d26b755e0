/*
 * Aliases NodeConstructors.LAYOUT_NODE so it can be read through one static field.
 */
package unnamed;

/** The layout node's factory (NodeConstructors.LAYOUT_NODE) under the short name some settings files read it by. */
public final class ks1 {
    public static final zk1 f0 = NodeConstructors.LAYOUT_NODE;

    private ks1() {
    }
}
