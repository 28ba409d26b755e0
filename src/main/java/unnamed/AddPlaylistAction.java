/*
 * Click handler for the add-playlist form. canAdd is fixed when the handler is built. When it is
 * true, each click reads the six state values at that moment and passes them to addPlaylist.
 */
package unnamed;

/**
 * The add form's button: while the form is complete (canAdd), hands the new playlist (name, type,
 * URL, Xtream login, EPG URL) to the view model, which stores it and loads it.
 */
public final class AddPlaylistAction implements Action {
    public final boolean canAdd;
    public final SettingsViewModel viewModel;
    public final StateValue name, type, url, username, password, epgUrl;

    public AddPlaylistAction(boolean canAdd, SettingsViewModel viewModel, StateValue name, StateValue type, StateValue url,
                             StateValue username, StateValue password, StateValue epgUrl) {
        this.canAdd = canAdd;
        this.viewModel = viewModel;
        this.name = name;
        this.type = type;
        this.url = url;
        this.username = username;
        this.password = password;
        this.epgUrl = epgUrl;
    }

    @Override
    public Object invoke() {
        // When canAdd is false a click does nothing; each value must be a String or null, or the
        // cast throws ClassCastException.
        if (canAdd) {
            viewModel.addPlaylist((String) name.getValue(), (String) type.getValue(), (String) url.getValue(),
                    (String) username.getValue(), (String) password.getValue(), (String) epgUrl.getValue());
        }
        return UnitObject.UNIT;
    }
}
