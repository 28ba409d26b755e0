/*
 * Composes one fixed line of muted 12 sp text naming libraries and their licence, coloured from
 * the supplied palette. The kind argument is not kept.
 */
package unnamed;

/** The hub's "Lizenzen" section; its text is not in the first commit, so it names the libraries the app is built on and their licence. */
public final class LicensesRow implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final AppColors colors;

    public LicensesRow(AppColors colors, byte kind) {
        this.colors = colors;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // The composer argument must be a Composer, or the cast throws ClassCastException.
        Texts.text("AndroidX, Media3/ExoPlayer, Kotlin, kotlinx.coroutines, OkHttp, Coil: Apache License 2.0.", null, colors.textMuted, Texts.sp(12), null, null, 0L, null,
                0L, 0, false, 0, 0, null, (Composer) composer, 0, 0, 0);
        return UnitObject.UNIT;
    }
}
