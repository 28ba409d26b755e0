/*
 * Holds a timeshift distance and a kind, but invoke ignores the properties it is handed and
 * returns Unit, so the stored values never reach any output.
 */
package unnamed;

/** Kind 3: the timeshift bar's semantics (its distance behind live); the UI stand-in keeps no semantics. */
public final class SemanticsBlock implements Action2 {
    public final long behindMs;
    public final byte kind;

    public SemanticsBlock(long behindMs, byte kind) {
        this.behindMs = behindMs;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object properties) {
        return UnitObject.UNIT;
    }
}
