/*
 * Composable body of the guide header. It reads the start time once, then fills a full-size row
 * with clock*2 equally weighted labels.
 */
package unnamed;

/** The guide's time header: a label every half hour across the window of clock hours from its start. */
public final class EpgHeader implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final int clock;
    public final AppColors colors;
    public final TimeMark start;

    public EpgHeader(int clock, AppColors colors, TimeMark start) {
        this.clock = clock;
        this.colors = colors;
        this.start = start;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        long from = start.millis();
        PlayerOverlays.row(ClipModifier.fillHeight(ClipModifier.fillWidth(Empty.INSTANCE, 1.0f), 1.0f), composer, () -> {
            // Two labels per unit of clock: with clock 3 there are six labels, for start, start
            // plus 30 minutes and so on up to start plus 2.5 hours.
            for (int i = 0; i < clock * 2; i++) {
                // 1,800,000 ms is 30 minutes, and i * 1800000L is computed as a long, so the
                // offset cannot overflow an int.
                Texts.text(PlayerScreens.formatTime(from + i * 1800000L), UiHelpers.weight(1.0f), colors.textSecondary, FlowUtils.sp(12), null, null,
                        0L, null, 0L, 0, false, 1, 0, null, composer, 0, 0, 0);
            }
        });
        return UnitObject.UNIT;
    }
}
