/*
 * Chooses between two screens on each composition by reading screenState: Screen.PLAYER shows the
 * full-screen player, and any other value shows the main screen, both given the view model.
 */
package unnamed;

/** PlayerApp's content (the routes of NavRouteContent stand in its place): the home screen, or the full-screen player while its screen state is PLAYER. */
public final class HomeContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AppColors colors;
    public final PlayerViewModel viewModel;
    public final PerfSettings settings;
    public final StateValue overlayState;
    public final MutableState2 screenState;
    public final StateValue channelGroups;

    public HomeContent(AppColors colors, PlayerViewModel viewModel, PerfSettings settings, StateValue overlayState, MutableState2 screenState,
            StateValue channelGroups) {
        this.colors = colors;
        this.viewModel = viewModel;
        this.settings = settings;
        this.overlayState = overlayState;
        this.screenState = screenState;
        this.channelGroups = channelGroups;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if (screenState.getValue() == Screen.PLAYER) {
            // The branches use distinct replace-group keys, 1 and 2, so switching screens replaces
            // the old content instead of reusing its slots.
            composer.startReplaceGroup(1);
            PlayerScreens.FullscreenPlayer(viewModel, composer, 0);
        } else {
            composer.startReplaceGroup(2);
            // One no-op action fills all three callbacks, so those main-screen actions do nothing
            // here.
            Action none = () -> UnitObject.UNIT;
            PlayerScreens.MainScreen(viewModel, none, none, none, composer, 0);
        }
        // Both branches close their group here, keeping start and end paired on every path.
        composer.endReplaceGroup(false);
        return UnitObject.UNIT;
    }
}
