package unnamed;

/**
 * A playlist row's buttons on the "Playlists" card: kind 10 refreshes the playlist, kind 17
 * deletes it on the second press (the first only sets confirm, which turns the label into
 * "Wirklich löschen?"). Kind 17's body is a copy of SwitchTask2's (which waits on the exclusion list).
 */
public final class PlaylistAction implements Action {
    public final PlayerViewModel firstArg;
    public final Playlist secondArg;
    public final MutableState3 thirdArg;
    public final byte kind;

    public PlaylistAction(PlayerViewModel viewModel, Playlist playlist, MutableState3 confirm, byte kind) {
        this.firstArg = viewModel;
        this.secondArg = playlist;
        this.thirdArg = confirm;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 10:
                this.firstArg.refreshPlaylist(this.secondArg);
                return UnitObject.UNIT;
            default:
                PlayerViewModel playerViewModel7 = (PlayerViewModel) this.firstArg;
                Playlist playlist = (Playlist) this.secondArg;
                MutableState3 mutableState32 = (MutableState3) this.thirdArg;
                // The first press only sets the confirmation flag; the second press, with the flag
                // already set, clears the playlist account.
                if (((Boolean) mutableState32.getValue()).booleanValue()) {
                    long playlistId = playlist.id;
                    playerViewModel7.getClass();
                    CoroutineBuilders.launch(ScopeUtils.viewModelScope(playerViewModel7), null, null, new ClearAccountJob(playlistId, null, playerViewModel7), 3);
                } else {
                    mutableState32.setValue(Boolean.TRUE);
                }
                return UnitObject.UNIT;
        }
    }
}
