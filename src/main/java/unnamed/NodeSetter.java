/*
 * Names one node property by a kind byte, which Objects2.set hands to the current node.
 */
package unnamed;

/** Stands in for the UI toolkit: an updater of one property of a layout node (see Objects2.set). */
public class NodeSetter implements c10 {
    public static final NodeSetter SET_MEASURE_POLICY = new NodeSetter((byte) 0);
    public static final NodeSetter SET_LOCALS = new NodeSetter((byte) 1);
    public static final NodeSetter SET_KEY_HASH = new NodeSetter((byte) 2);
    /**
     * Aliases share an instance and kind, so a write through either name lands on the same
     * property.
     */
    public static final NodeSetter SET_COMPOSITE_HASH = SET_KEY_HASH;
    public static final NodeSetter SET_MODIFIER = new NodeSetter((byte) 3);
    public static final NodeSetter SET_LOCAL_MAP = SET_LOCALS;
    public final byte kind;

    public NodeSetter(byte kind) {
        this.kind = kind;
    }
}
