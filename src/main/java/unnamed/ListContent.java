package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Lazy-list content: kind 2 the group list beside the guide ("Alle Kanäle" with the number of
 * channels and "★ Favoriten" with the number of visible favourites, both the first commit's
 * ChannelFilterFunction, then "Zuletzt", then each visible group with its count; a click selects it); kind 1
 * the player's channel overlay (a click plays the channel and closes it).
 */
public final class ListContent implements Action2 {
    public final Object a, b, c, d, e;
    public final PlayerViewModel viewModel;
    public final byte kind;

    public ListContent(StateValue groups, PlayerViewModel viewModel, StateValue selectedGroup, StateValue categories, StateValue selectedCategory,
            StateValue counts, byte kind) {
        this.viewModel = viewModel;
        this.a = groups;
        this.b = selectedGroup;
        this.c = categories;
        this.d = selectedCategory;
        this.e = counts;
        this.kind = kind;
    }

    public ListContent(StateValue channels, PlayerViewModel viewModel, FocusRequester focusRequester, Action onDismiss, StateValue selectedChannel,
            AppColors colors, byte kind) {
        this.viewModel = viewModel;
        this.a = channels;
        this.b = focusRequester;
        this.c = onDismiss;
        this.d = selectedChannel;
        this.e = colors;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scopeArg) {
        LazyScope scope = (LazyScope) scopeArg;
        if (kind == 1) {
            List channels = (List) ((StateValue) a).getValue();
            Channel playing = (Channel) ((StateValue) d).getValue();
            scope.items(channels.size(), i -> ((Channel) channels.get((Integer) i)).id, null, (s, i, composer, changed) -> {
                Channel channel = (Channel) channels.get((Integer) i);
                PlayerScreens.ListRow((channel.sort + 1) + "  " + channel.name, null, playing != null && playing.id == channel.id, null, () -> {
                    viewModel.playChannel(channel, null);
                    return ((Action) c).invoke();
                }, (Composer) composer, 0, 8);
                return UnitObject.UNIT;
            });
            return UnitObject.UNIT;
        }
        List groups = (List) ((StateValue) a).getValue();
        String selected = (String) ((StateValue) b).getValue();
        Map counts = (Map) ((StateValue) e).getValue();
        // The first commit's rows: "Alle Kanäle" with the sum of the groups' counts, "★ Favoriten"
        // with the count of visible favourites (ChannelFilterFunction kinds 0 and 1).
        List<GroupCount> groupCounts = new ArrayList<>();
        for (Object entry : counts.entrySet()) {
            groupCounts.add(new GroupCount((String) ((Map.Entry) entry).getKey(), (Integer) ((Map.Entry) entry).getValue()));
        }
        scope.item("\u0000alle", null, new ChannelFilterFunction(viewModel, () -> groupCounts, (StateValue) b, (byte) 0));
        scope.item("\u0000fav", null, (s, composer, changed) -> new ChannelFilterFunction(viewModel,
                FlowUtils.collectAsState(viewModel.getFavoriteCount(), (Composer) composer), (StateValue) b, (byte) 1).invoke(s, composer, changed));
        row(scope, "Zuletzt", null, "\u0000zuletzt", selected); // the guide then shows recentChannels (PlayerViewModel.progressFlow)
        for (Object o : groups) {
            String name = ((GroupState) o).name;
            row(scope, name, (Integer) counts.get(name), name, selected);
        }
        return UnitObject.UNIT;
    }

    private void row(LazyScope scope, String label, Integer count, String group, String selected) {
        scope.item(group, null, (s, composer, changed) -> {
            PlayerScreens.ListRow(label, count, group.equals(selected), null, () -> {
                viewModel.getSelectedGroup().setValue(group);
                return UnitObject.UNIT;
            }, (Composer) composer, 0, 8);
            return UnitObject.UNIT;
        });
    }
}
