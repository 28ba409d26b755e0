/*
 * Draws three parts in order: a status line whose text depends on viewModel.isFoxfinInstalled(), a
 * labelled button whose click calls viewModel.openFoxfin with the given context, and a masked text
 * field for the upload token. The token field keeps its text in a remembered mutable state, seeded
 * once from AppContextHolder under foxhole_app_token, and every edit writes both that state and
 * the stored value.
 */
package unnamed;

import android.content.Context;

/** The hub's "Foxfin" section (its body is not in the first commit): whether the Foxfin app, which plays the recordings, is installed, a button that opens it (or its store page), and the Foxhole upload's app token. */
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
        // The recording upload's app token (UploadJob reads foxhole_app_token), kept in the secure settings (SecretStore).
        Object remembered = composer.rememberedValue();
        // Sentinel.EMPTY means nothing is remembered yet, so storage is read only on the first
        // composition and later recompositions reuse the same state.
        if (remembered == Sentinel.EMPTY) {
            remembered = MathUtils.mutableStateOf(AppContextHolder.get("foxhole_app_token"));
            composer.updateRememberedValue(remembered);
        }
        MutableState3 token = (MutableState3) remembered;
        TextFields.textField((String) token.getValue(), (ContentSlot) text -> {
            token.setValue(text);
            // The state keeps the raw text so the field shows what was typed, while storage gets
            // it trimmed; e.g. typing "abc " shows "abc " but stores "abc".
            AppContextHolder.put("foxhole_app_token", ((String) text).trim());
            return UnitObject.UNIT;
        }, Sizes.maxWidth(Sizes.fillMaxWidth(ModifierRoot.INSTANCE, 1.0F), 640.0F), false, null, Composables.fieldLabel(5, "Foxhole App-Token (Aufnahmen hochladen)"), new PasswordMask(), null, null, true, 0, 0, null, null, composer, 0, 0, 0);
        return UnitObject.UNIT;
    }
}
