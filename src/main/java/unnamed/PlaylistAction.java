package unnamed;

/**
 * A playlist row's delete button on the "Playlists" card (kind 17): it deletes the playlist on the
 * second press (the first only sets confirm, which turns the label into "Wirklich löschen?"). A copy
 * of SwitchTask2's kind 17 (which waits on the exclusion list); the refresh button runs SwitchTask kind 10.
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
