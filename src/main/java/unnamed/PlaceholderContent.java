/*
 * Composable lambda that draws one line of text at 12 sp in the muted colour, taken from the
 * AppColors composition local.
 */
package unnamed;

/** The label of a TV screen's text field (TvScreensKt.showSettingsRow): the text in the muted colour. */
public final class PlaceholderContent implements SuspendFunction2 {
    public final String text;
    public final byte kind;

    public PlaceholderContent(String text, byte kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        AppColors colors = (AppColors) c.consume(Locals.AppColorsLocal);
        Texts.text(text, null, colors.muted, BuilderUtils.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 0);
        return UnitObject.UNIT;
    }
}
