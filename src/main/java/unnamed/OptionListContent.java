/*
 * Composes a bold 16 sp title in the onSurface colour, then one label row per option, and gives
 * only the first row the focus requester.
 */
package unnamed;

import java.util.List;

/** The option dialog's content (ScreenSetup.optionList): its title, then one entry per option (label and action); the first takes the focus. */
public final class OptionListContent implements SuspendFunction2 {
    public final AppColors colors;
    public final String title;
    public final Action onDismiss;
    public final List options;
    public final FocusRequester first;

    public OptionListContent(AppColors colors, String title, Action onDismiss, List options, FocusRequester first) {
        this.colors = colors;
        this.title = title;
        this.onDismiss = onDismiss;
        this.options = options;
        this.first = first;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        Texts.text(title, null, colors.onSurface, Texts.sp(16), FontWeightValue.BOLD, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 0);
        for (int i = 0; i < options.size(); i++) {
            // Each element must be an HttpResult with a String first and an Action second, or the
            // casts fail; an empty list leaves just the title.
            HttpResult option = (HttpResult) options.get(i);
            // The bound method reference throws NullPointerException here if second is null,
            // before any click happens.
            TvScreensKt.showLabel((String) option.first, false, i == 0 ? (FocusHandle) first : null, ((Action) option.second)::invoke, c, 0, i == 0 ? 2 : 6);
        }
        return UnitObject.UNIT;
    }
}
