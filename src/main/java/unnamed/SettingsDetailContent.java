package unnamed;

/**
 * Kind 1: the design card's content, kind 2: the fine-tuning card's. Its body is not in the first commit (the settings it shows are written there against
 * PlayerViewModel); until they are joined it adds nothing to the card.
 */
public final class SettingsDetailContent implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final SettingsViewModel viewModel;
    public final StateValue state;
    public final AppColors colors;
    public final byte kind;

    public SettingsDetailContent(SettingsViewModel viewModel, StateValue state, AppColors colors, byte kind) {
        this.viewModel = viewModel;
        this.state = state;
        this.colors = colors;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return UnitObject.UNIT;
    }
}
