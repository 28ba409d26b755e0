/*
 * Holds one immutable byte code that selects how a spaced arrangement places the space its
 * children leave over.
 */
package unnamed;

/** Stands in for the UI toolkit: the alignment that a spaced arrangement uses for the space left over (kind 22: start). */
public class AlignLambda {
    public final byte kind;

    public AlignLambda(byte kind) {
        this.kind = kind;
    }
}
