/*
 * An immutable kind byte with no type link to AlignLambda, so neither can be passed where the
 * other is expected.
 */
package unnamed;

/** Stands in for the UI toolkit: how a spaced arrangement aligns its children (kind 22: to the start). */
public final class AlignmentLambda {
    public final byte kind;

    public AlignmentLambda(byte kind) {
        this.kind = kind;
    }
}
