package unnamed;

/**
 * The services card's content (Trakt, Simkl and TMDB connection cards). Its body is not in the first commit (the settings it shows are written there against
 * PlayerViewModel); until they are joined it adds nothing to the card.
 */
public final class ServicesSectionContent implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final SettingsViewModel viewModel;
    public final AppColors colors;
    public final byte kind;

    public ServicesSectionContent(SettingsViewModel viewModel, AppColors colors, byte kind) {
        this.viewModel = viewModel;
        this.colors = colors;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return UnitObject.UNIT;
    }
}
