/*
 * Creates four shared updater objects with kinds 0 to 3 and passes each kind to NodeSetter's
 * constructor, which decides what a kind does. The constructor is public, so another Setter with
 * the same kind is a separate object.
 */
package unnamed;

/** Stands in for the UI toolkit: the node updaters (NodeSetter) under the names the channel management (GroupManagerScreen) reads. */
public final class Setter extends NodeSetter {
    public static final Setter setMeasurePolicy = new Setter((byte) 0), setLocalMap = new Setter((byte) 1),
            setCompoundHash = new Setter((byte) 2), setModifier = new Setter((byte) 3);

    public Setter(byte kind) {
        super(kind);
    }
}
