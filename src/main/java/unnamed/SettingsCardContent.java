package unnamed;

/**
 * The shop card's content (colors first) or the auto-optimize card's (view model first). Its body
 * is not in the first commit (the settings it shows are written there against PlayerViewModel);
 * until they are joined it adds nothing to the card.
 */
public final class SettingsCardContent implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final AppColors colors;
    public final SettingsViewModel viewModel;
    public final StateValue first, second;

    public SettingsCardContent(AppColors colors, SettingsViewModel viewModel, StateValue account, StateValue shop) {
        this.colors = colors;
        this.viewModel = viewModel;
        this.first = account;
        this.second = shop;
    }

    public SettingsCardContent(SettingsViewModel viewModel, StateValue settings, AppColors colors, StateValue autoOptimize) {
        this(colors, viewModel, settings, autoOptimize);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return UnitObject.UNIT;
    }
}
