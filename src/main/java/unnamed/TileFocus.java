/*
 * Writes a tile's slot into one of two state types, chosen by kind. The caller must pair kind 0
 * with a Holder2 and any other kind with a MutableState2, or the cast throws.
 */
package unnamed;

/** A multi-view tile's slot into a state: kind 0 when it gains focus (the audible tile), kind 1 on a long OK (the tile to swap). */
public final class TileFocus implements ClickAction {
    public final int slot;
    public final Object state;
    public final byte kind;

    public TileFocus(int slot, Object state, byte kind) {
        this.slot = slot;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Every kind except 0 takes the MutableState2 branch, so kind 1 and any higher kind behave
        // alike.
        if (kind == 0) {
            ((Holder2) state).setIntValue(slot);
        } else {
            ((MutableState2) state).setValue(slot);
        }
        return UnitObject.UNIT;
    }
}
