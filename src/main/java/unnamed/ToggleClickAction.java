/*
 * checked is captured when the action is built, so invoke always sends the opposite of that value.
 * For example, a row built with false sends true on every click until the row is rebuilt with the
 * new value.
 */
package unnamed;

/** A toggle row's click: hands onToggle the opposite of checked. */
public final class ToggleClickAction implements Action {
    public final byte kind;
    public final ContentSlot onToggle;
    public final boolean checked;

    public ToggleClickAction(byte kind, ContentSlot onToggle, boolean checked) {
        this.kind = kind;
        this.onToggle = onToggle;
        this.checked = checked;
    }

    @Override
    public Object invoke() {
        onToggle.invoke(!checked);
        return UnitObject.UNIT;
    }
}
