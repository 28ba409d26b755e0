package unnamed;

/**
 * The account card's content. Its body is not in the first commit (the settings it shows are written there against
 * PlayerViewModel); until they are joined it adds nothing to the card.
 */
public final class AccountSectionContent implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final AppColors colors;
    public final SettingsViewModel viewModel;
    public final StateValue second;
    public final StateValue first;
    public final StateValue third;
    public final byte kind;

    public AccountSectionContent(AppColors colors, SettingsViewModel viewModel, StateValue second, StateValue first, StateValue third, byte kind) {
        this.colors = colors;
        this.viewModel = viewModel;
        this.second = second;
        this.first = first;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return UnitObject.UNIT;
    }
}
