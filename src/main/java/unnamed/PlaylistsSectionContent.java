/*
 * Adapts the settings card's three-argument content call: each invoke builds a
 * SettingsScreenLambda from the stored fields and delegates to it.
 */
package unnamed;

/**
 * The "Playlists" card: the first commit's playlist list (SettingsScreenLambda's playlist variant:
 * a row per playlist with refresh and a delete that asks "Wirklich löschen?" first, then the form
 * to add one), under the name the settings screen gives the card's content.
 */
public final class PlaylistsSectionContent implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final SettingsViewModel viewModel;
    public final StateValue playlists;
    public final AppColors colors;

    public PlaylistsSectionContent(SettingsViewModel viewModel, StateValue playlists, AppColors colors) {
        this.viewModel = viewModel;
        this.playlists = playlists;
        this.colors = colors;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // The casts need the view model to also be a PlayerViewModel and the playlists state to be
        // a MutableState3; otherwise invoke throws ClassCastException.
        return new SettingsScreenLambda((PlayerViewModel) viewModel, (MutableState3) playlists, colors).invoke(scope, composer, changed);
    }
}
