package unnamed;

/** What the channel management's menu (ScreenSetup.selectionSheet) is opened for: a group (GroupRef) or a channel (ChannelSelection). */
public interface Argument {
}
