/*
 * Holds only a kind byte, fixed at construction, which selects the alignment behaviour.
 */
package unnamed;

/** Stands in for the UI toolkit: the alignment lambda of a spaced arrangement (ShapeDef); kind 22 keeps the children at the start. */
public final class CornerSpec {
    public final byte kind;

    public CornerSpec(byte kind) {
        this.kind = kind;
    }
}
