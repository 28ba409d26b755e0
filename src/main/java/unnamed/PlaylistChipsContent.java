/*
 * Fills a lazy list with one CategoryRail chip per playlist from the playlists state. A chip is
 * marked when its id equals the view model's current playlist id, and clicking it calls
 * selectAccount with that playlist and a null second argument.
 */
package unnamed;

import java.util.List;

/** Kind 2: a chip per playlist; the shown one is marked, a click switches to another. */
public final class PlaylistChipsContent implements Action2 {
    public final AppColors colors;
    public final StateValue playlists;
    public final PlayerViewModel viewModel;
    public final StateValue selectedChannel;
    public final byte kind;

    public PlaylistChipsContent(AppColors colors, StateValue playlists, PlayerViewModel viewModel, StateValue selectedChannel, byte kind) {
        this.colors = colors;
        this.playlists = playlists;
        this.viewModel = viewModel;
        this.selectedChannel = selectedChannel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scopeArg) {
        LazyScope scope = (LazyScope) scopeArg;
        // The playlists state is read on every invoke, so a changed list rebuilds the items.
        for (Object o : (List) playlists.getValue()) {
            Playlist playlist = (Playlist) o;
            // Items are keyed by playlist id, so each chip keeps its slot across list changes.
            // Compose rejects a key used twice, so ids must be unique.
            scope.item(playlist.id, null, (s, composer, changed) -> {
                // The current playlist id is read inside each item, so when it changes the chips
                // recompose and the mark moves.
                PlayerScreens.CategoryRail(playlist.name, playlist.id == (Long) viewModel.getPlaylistId().getValue(), null, () -> {
                    viewModel.selectAccount(playlist, null);
                    return UnitObject.UNIT;
                }, (Composer) composer, 0, 4);
                return UnitObject.UNIT;
            });
        }
        return UnitObject.UNIT;
    }
}
