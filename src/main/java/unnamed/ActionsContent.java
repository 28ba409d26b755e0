/*
 * Draws one group's channels as a scrolling column. It remembers the DAO flow for the current
 * playlist and group and collects it, starting from an empty list. Each row's click either ends
 * move mode or selects the channel for its menu. The row's move callback shifts the channel by a
 * delta within its group.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import kotlinx.coroutines.flow.Flow;

/**
 * The channel management's channels pane (GroupManagerScreen): the chosen group's channels, hidden
 * ones (🚫) too. A click or long click opens the channel's menu (or ends the move mode); in the
 * move mode ▲/▼ move the channel within its group.
 */
public final class ActionsContent implements TriFunction {
    public final String group;
    public final AppColors theme;
    public final PlayerViewModel viewModel;
    public final MutableState3 moveState;
    public final MutableState3 selection;

    public ActionsContent(String group, AppColors theme, PlayerViewModel viewModel, MutableState3 moveState, MutableState3 selection) {
        this.group = group;
        this.theme = theme;
        this.viewModel = viewModel;
        this.moveState = moveState;
        this.selection = selection;
    }

    @Override
    public Object invoke(Object modifier, Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        boolean groupChanged = c.changed(group);
        Object flow = c.rememberedValue();
        // Marker.EMPTY means nothing is remembered yet, as on the first composition, and a changed
        // group forces a new query.
        if (groupChanged || flow == Marker.EMPTY) {
            // A null group is queried as the empty string. The playlist id is read only here, so a
            // playlist change alone does not replace the flow.
            flow = viewModel.channelDao.groupChannelsFlow(((Number) viewModel.getPlaylistId().getValue()).longValue(), group == null ? "" : group);
            c.updateRememberedValue(flow);
        }
        List channels = (List) ComposeUtils.collectAsState((Flow) flow, Collections.emptyList(), c, 0, 0).getValue();
        PlayerOverlays.column(UiModifier.verticalScroll((UiModifier) modifier), c, () -> {
            for (Object item : channels) {
                Channel channel = (Channel) item;
                // Read per row while drawing: the row is highlighted when the moving value is a
                // ChannelSelection with the same channel id.
                Object moving = moveState.getValue();
                // The same action serves click and long click: in move mode it only leaves move
                // mode, and otherwise it selects this channel.
                Action open = () -> {
                    if (moveState.getValue() != null) {
                        moveState.setValue(null);
                    } else {
                        selection.setValue(new ChannelSelection(channel));
                    }
                    return UnitObject.UNIT;
                };
                // Keying each row's group by channel id lets Compose keep a row's state when the
                // rows reorder, e.g. after ▲ or ▼.
                c.startMovableGroup(2, channel.id);
                ScreenSetup.channelRow(channel.name, null, channel.hidden, false,
                        moving instanceof ChannelSelection && ((ChannelSelection) moving).channel.id == channel.id, open, open,
                        delta -> viewModel.moveChannelBy(channel, (Integer) delta), channel.logo, c, 0, 0);
                c.endGroup();
            }
        });
        return UnitObject.UNIT;
    }
}
