package unnamed;

/** The view model (PlayerViewModel, through SettingsViewModel) under the name ChannelFilterFunction takes it by. */
public interface FilterViewModel {
}
