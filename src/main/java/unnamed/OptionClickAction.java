/*
 * Click action that calls onSelect with its fixed key each time, discards onSelect's result and
 * returns Unit; kind is only stored.
 */
package unnamed;

/** An option row's click: hands the option's key to onSelect. */
public final class OptionClickAction implements Action {
    public final ContentSlot onSelect;
    public final String key;
    public final byte kind;

    public OptionClickAction(ContentSlot onSelect, String key, byte kind) {
        this.onSelect = onSelect;
        this.key = key;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        onSelect.invoke(key);
        return UnitObject.UNIT;
    }
}
