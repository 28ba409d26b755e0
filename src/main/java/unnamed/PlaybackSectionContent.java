package unnamed;

/**
 * The playback card's content. Its body is not in the first commit (the settings it shows are written there against
 * PlayerViewModel); until they are joined it adds nothing to the card.
 */
public final class PlaybackSectionContent implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final SettingsViewModel viewModel;
    public final StateValue settings;
    public final android.content.Context context;
    public final AppColors colors;
    public final boolean isStick;

    public PlaybackSectionContent(SettingsViewModel viewModel, StateValue settings, android.content.Context context, AppColors colors, boolean isStick) {
        this.viewModel = viewModel;
        this.settings = settings;
        this.context = context;
        this.colors = colors;
        this.isStick = isStick;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return UnitObject.UNIT;
    }
}
