/*
 * Draws the management card's body. When a manage callback exists, it shows one padded text line
 * in the accent colour that runs the callback on click.
 */
package unnamed;

/** The "Kanalverwaltung" card: a button that opens the channel and group management. */
public final class ChannelManagementContent implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final AppColors colors;
    public final Action onManageChannels;
    public final byte kind;

    public ChannelManagementContent(AppColors colors, Action onManageChannels, byte kind) {
        this.colors = colors;
        this.onManageChannels = onManageChannels;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // A null callback leaves the card's body empty, with nothing to click.
        if (onManageChannels != null) {
            Texts.text("Kan\u00e4le und Gruppen verwalten", MathFunctions.padding(UiModifier.clickable(ModifierRoot.INSTANCE, onManageChannels), 10f, 6f),
                    colors.accent, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, (Composer) composer, 0, 0, 0);
        }
        return UnitObject.UNIT;
    }
}
