/*
 * Builds the groups pane as a scrollable column that reads the groups state and emits one row per
 * GroupState in list order. A row shows as moving when moveState holds a Payload whose value
 * equals the group's name, and as selected when that name equals the selected string fixed at
 * construction. Clicks, long clicks and moves write the three shared states or send a Command to
 * the view model.
 */
package unnamed;

import java.util.List;

/**
 * The channel management's groups pane (GroupManagerScreen): one row per group (★ own group,
 * 🚫 hidden) with its channel count. A click picks the group whose channels the actions pane
 * shows (or ends the move mode), a long click opens the group's menu; in the move mode ▲/▼ move
 * the group (Command).
 */
public final class GroupsContent implements TriFunction {
    public final AppColors theme;
    public final StateValue groups;
    public final String selected;
    public final PlayerViewModel viewModel;
    public final MutableState3 moveState;
    public final MutableState3 selectedGroup;
    public final MutableState3 selection;

    public GroupsContent(AppColors theme, StateValue groups, String selected, PlayerViewModel viewModel, MutableState3 moveState, MutableState3 selectedGroup,
                         MutableState3 selection) {
        this.theme = theme;
        this.groups = groups;
        this.selected = selected;
        this.viewModel = viewModel;
        this.moveState = moveState;
        this.selectedGroup = selectedGroup;
        this.selection = selection;
    }

    @Override
    public Object invoke(Object modifier, Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        PlayerOverlays.column(UiModifier.verticalScroll((UiModifier) modifier), c, () -> {
            for (Object item : (List) groups.getValue()) {
                GroupState group = (GroupState) item;
                Object moving = moveState.getValue();
                // Each row is a movable group keyed by the group's name, so a row's composition
                // follows its group when the list is reordered.
                c.startMovableGroup(1, group.name);
                ScreenSetup.channelRow((group.custom ? "★ " : "") + group.name, group.count + " Sender", group.hidden, group.name.equals(selected),
                        moving instanceof Payload && ((Payload) moving).value.equals(group.name), () -> {
                            // The click reads moveState again instead of the moving value taken at
                            // composition, so it acts on the state current at click time: it first
                            // ends a move, and only with no move active does it select the group.
                            if (moveState.getValue() != null) {
                                moveState.setValue(null);
                            } else {
                                selectedGroup.setValue(group.name);
                            }
                            return UnitObject.UNIT;
                        }, () -> {
                            selection.setValue(new GroupRef(group.name));
                            return UnitObject.UNIT;
                        }, delta -> viewModel.applyChannelUpdate(new Command(viewModel, group.name, (Integer) delta, null)), null, c, 0, 256);
                c.endGroup();
            }
        });
        return UnitObject.UNIT;
    }
}
