/*
 * Captures every argument of one settings-row call and, when invoked with a composer and an
 * Integer, calls TvScreensKt.showSettingsRow again with the same stored values, so the row can be
 * redrawn later from this object alone.
 */
package unnamed;

public final class ActionRowContent implements SuspendFunction2 {
    public final String text;
    public final Action2 onClick;
    public final String description;
    public final boolean enabled;
    public final FocusHandle colors;
    public final ClickAction content;
    public final int changedBits;
    public final byte defaultBits;

    public ActionRowContent(String str, Action2 contentSlot, String str2, boolean z, FocusHandle focusHandle, ClickAction clickAction, int i, int i2) {
        this.text = str;
        this.onClick = contentSlot;
        this.description = str2;
        this.enabled = z;
        this.colors = focusHandle;
        this.content = clickAction;
        this.changedBits = i;
        // Only the low 8 bits of i2 survive the cast, so 300 is stored as 44.
        this.defaultBits = (byte) i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).getClass();
        // The lowest bit is forced on first, so stored bits of 6 reach updateChangedFlags as 7.
        int changed = CoroutineUtils.updateChangedFlags(this.changedBits | 1);
        byte b = this.defaultBits;
        String str = this.text;
        Action2 contentSlot = this.onClick;
        String str2 = this.description;
        boolean z = this.enabled;
        FocusHandle focusHandle = this.colors;
        ClickAction clickAction = this.content;
        TvScreensKt.showSettingsRow(str, contentSlot, str2, z, focusHandle, clickAction, composer, changed, b);
        return UnitObject.UNIT;
    }
}
