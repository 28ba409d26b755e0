package unnamed;

import java.util.List;

/** The "Playlists" card: each stored playlist (name, type, URL), then the form to add one. */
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
    public Object invoke(Object scope, Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        for (Object o : (List) playlists.getValue()) {
            Playlist p = (Playlist) o;
            composer.startMovableGroup(1, p.id);
            Texts.text(p.name + " \u00b7 " + p.type.toUpperCase(java.util.Locale.ROOT) + " \u00b7 " + p.url, null, colors.text, 0L, null, null, 0L, null, 0L,
                    0, false, 1, 0, null, composer, 0, 0, 0);
            composer.endGroup();
        }
        Composables.AddPlaylistForm(viewModel, composer, 0);
        return UnitObject.UNIT;
    }
}
