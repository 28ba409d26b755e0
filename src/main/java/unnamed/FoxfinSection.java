package unnamed;

import android.content.Context;

/** The hub's "Foxfin" section (its body is not in the first commit): whether the Foxfin app, which plays the recordings, is installed, and a button that opens it (or its store page). */
public final class FoxfinSection {
    private FoxfinSection() {
    }

    public static Object show(AppColors colors, PlayerViewModel viewModel, Context context, Composer composer) {
        Texts.text(viewModel.isFoxfinInstalled() ? "Foxfin ist installiert: Aufnahmen werden in Foxfin abgespielt." : "Foxfin ist nicht installiert (Aufnahmen werden nur in Foxfin abgespielt).",
                null, colors.textMuted, Texts.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0);
        TvScreensKt.showLabel("Foxfin \u00f6ffnen", false, null, () -> {
            viewModel.openFoxfin(context, null);
            return UnitObject.UNIT;
        }, (UiComposer) composer, 6, 6);
        return UnitObject.UNIT;
    }
}
