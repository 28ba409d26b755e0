package unnamed;

/**
 * The interface and performance card's content (SettingsPerformanceSection has this shape on PlayerViewModel). Its body is not in the first commit (the settings it shows are written there against
 * PlayerViewModel); until they are joined it adds nothing to the card.
 */
public final class PerformanceSectionContent implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final SettingsViewModel viewModel;
    public final StateValue settings;
    public final boolean animationsDisabled;
    public final AppColors colors;
    public final StateValue uiPerformance;

    public PerformanceSectionContent(SettingsViewModel viewModel, StateValue settings, boolean animationsDisabled, AppColors colors, StateValue uiPerformance) {
        this.viewModel = viewModel;
        this.settings = settings;
        this.animationsDisabled = animationsDisabled;
        this.colors = colors;
        this.uiPerformance = uiPerformance;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return UnitObject.UNIT;
    }
}
