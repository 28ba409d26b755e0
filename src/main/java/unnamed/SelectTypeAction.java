/*
 * Writes the playlist type into the form's state: kind 11 gives "m3u", and every other kind, 12
 * included, gives "xtream". The state must be a MutableState3, or the cast throws
 * ClassCastException.
 */
package unnamed;

/** Picks the playlist type of the add form: kind 11 "m3u", kind 12 "xtream". */
public final class SelectTypeAction implements Action {
    public final StateValue type;
    public final byte kind;

    public SelectTypeAction(StateValue type, byte kind) {
        this.type = type;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        ((MutableState3) type).setValue(kind == 11 ? "m3u" : "xtream");
        return UnitObject.UNIT;
    }
}
