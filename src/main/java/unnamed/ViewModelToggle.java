/*
 * Stores the switch's new value in the settings, then mirrors it into the view model's state so
 * the stored and shown values agree.
 */
package unnamed;

/** The services card's switch (kind 11: "Trakt-Scrobble"), stored in the settings. */
public final class ViewModelToggle implements ContentSlot {
    public final PlayerViewModel viewModel;
    public final byte kind;

    public ViewModelToggle(PlayerViewModel viewModel, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // value must be a Boolean for the cast on the next line.
        Prefs.put(value, "traktScrobble");
        viewModel.traktScrobbleEnabled.setValue((Boolean) value);
        return kotlin.Unit.INSTANCE;
    }
}
