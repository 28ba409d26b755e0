/*
 * Accepts any receiver and returns Unit without touching it, whatever kind was stored.
 */
package unnamed;

/** Kind 2: semantics of a heading. Semantics are not kept by the toolkit stand-in. */
public final class HeadingProperties implements Action3 {
    public final byte kind;

    public HeadingProperties(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        return UnitObject.UNIT;
    }
}
