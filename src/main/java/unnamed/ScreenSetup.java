/*
 * Builds the Compose screens a player uses to manage channels and channel groups: a context sheet
 * for one group or channel, a generic option-list dialog, a text-input dialog, a single channel
 * row, and a group-settings screen that hosts the sheet and its dialogs. Each composable first
 * builds a `dirty` bitmask, three bits per parameter, from the caller's `changed` flags and its
 * own comparisons. It skips its body when every slot reports "unchanged", and caches click
 * handlers in remembered slots that it rebuilds when the inputs they capture change. At the end it
 * registers a restart block holding its arguments. Remembered slots are matched by position, so
 * the order of `rememberedValue` calls and of groups must be the same on every pass.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static state and static composable functions, so it is used without being
 * instantiated.
 */
public abstract class ScreenSetup {

    /**
     * Assigned once in the static block from a `ByteSize` of 20 and a flag byte of 1.
     */
    public static final ItemStyle itemStyle;

    /**
     * Language code and display-name pairs, stored as `HttpResult` first/second values. The track
     * branch of `selectionSheet` lists them in this order, and each code is both passed to its
     * action and used as a key for that cached action.
     */
    public static final List languageOptions;

    static {
        // Both fields are final, so this block is their only assignment; it runs once when the
        // class is initialised.
        ByteSize styleFactory = new ByteSize((byte) 20);
        itemStyle = new ItemStyle(styleFactory, (byte) 1);
        // Eight entries; German comes first and Dutch last, and the language menu shows them in
        // exactly this order.
        languageOptions = Composables.listOf(new HttpResult[]{new HttpResult("de", "Deutsch"), new HttpResult("en", "Englisch"), new HttpResult("fr", "Französisch"),
                new HttpResult("it", "Italienisch"), new HttpResult("es", "Spanisch"), new HttpResult("tr", "Türkisch"),
                new HttpResult("pl", "Polnisch"), new HttpResult("nl", "Niederländisch")});
    }

    /**
     * Shows the sheet for `item` and for whatever follow-up variant its selection state holds.
     * `onClick` doubles as the dismiss action, and `onManage` and `onMove` are optional, selected
     * through `defaults` bits 8 and 16. Slot layout in `dirty`: state 2/4, item 16/32, onClick
     * 128/256, onManage 1024/2048, onMove 8192/16384. The lower value of each pair means "same as
     * last time" and the higher means "changed".
     */
    public static final void selectionSheet(PlayerViewModel state, Argument item, Action onClick, Action onManage, Action2 onMove, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-383636222);
        // `state` and `item` are always compared here, whatever the caller passed in `changed`.
        // The other slots are compared only when the caller left their bits at zero.
        int dirty = (composer.changedInstance(state) ? 4 : 2) | changed | (composer.changed(item) ? 32 : 16);
        // A nonzero onClick slot in `changed` means the caller already knows its stability, so the
        // comparison is skipped and the caller's bits are used as they are.
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(onClick) ? 256 : 128;
        }
        // When onManage is defaulted, both bits of its slot (1024|2048) are set and the passed
        // value is later replaced by null.
        boolean manageDefault = (defaults & 8) != 0;
        if (manageDefault) {
            dirty |= 3072;
        } else {
            dirty |= composer.changedInstance(onManage) ? 2048 : 1024;
        }
        boolean moveDefault = (defaults & 16) != 0;
        // The defaulted onMove slot is filled with 8192|16384 in the same way; otherwise it is
        // compared only when the caller left it at zero.
        if (moveDefault) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= composer.changedInstance(onMove) ? 16384 : 8192;
        }
        // 9363 selects bit 0 plus the low "same" bit of all five slots, and 9362 is those five
        // "same" bits alone. So the body is skipped only when bit 0 is clear and every parameter
        // reports unchanged, for example 2|16|128|1024|8192.
        if (composer.shouldExecute(dirty & 1, (dirty & 9363) != 9362)) {
            // Defaults are applied only after the skip decision, so a defaulted parameter is
            // always null inside the body.
            if (manageDefault) {
                onManage = null;
            }
            if (moveDefault) {
                onMove = null;
            }
            // The item slot equals 32 only when `composer.changed(item)` found a different item.
            boolean itemChanged = (dirty & 112) == 32;
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = CompositionEmpty.EMPTY;
            // A new `item` rebuilds the selection holder at `GroupSelection(item)`, so a different
            // target resets the sheet to its top level instead of keeping an earlier follow-up
            // view.
            if (itemChanged || remembered == empty) {
                remembered = MathUtils.mutableStateOf(new GroupSelection(item));
                composer.updateRememberedValue(remembered);
            }
            MutableState3 selection = (MutableState3) remembered;
            // Only the external-player entry of the channel branch uses the context, and it also
            // takes part in that entry's cache check.
            Context context = (Context) composer.consume(Locals.localContext);
            // The three flows are read as state here so that a new group list, new pinned data or
            // new lock rules recompose the sheet with fresh labels.
            StateValue groups = UiHelpers.collectAsState(state.groupsFlow, composer);
            StateValue pinned = UiHelpers.collectAsState(state.pinnedFlow, composer);
            StateValue locks = UiHelpers.collectAsState(state.parentalFlow, composer);
            Object current = selection.getValue();
            // Each branch below opens its own uniquely keyed group, which keeps the remembered
            // slots of different variants from being matched against each other.
            if (current instanceof GroupSelection) {
                composer.startGroup(1859114);
                Argument target = ((GroupSelection) current).argument;
                // A group target builds the group menu; any other target must be a
                // `ChannelSelection`.
                if (target instanceof GroupRef) {
                    composer.startGroup(1868476);
                    GroupState group = null;
                    // Takes the first group whose name equals the target's name. `group` stays
                    // null when the list has no such group, which turns the hide label to "hide"
                    // and leaves out rename and delete.
                    for (Object candidate : (List) groups.getValue()) {
                        if (Equality.equal(((GroupState) candidate).name, ((GroupRef) target).name)) {
                            group = (GroupState) candidate;
                            break;
                        }
                    }
                    String groupName = ((GroupRef) target).name;
                    // The title wraps the group name in German low and high quotes, so a group
                    // named News gives `Gruppe „News“`.
                    String title = "Gruppe „" + groupName + "“";
                    composer.startGroup(692800825);
                    ItemList items = Composables.mutableListOf();
                    ArgumentChecks checks = ArgumentChecks.INSTANCE;
                    // The pinned value is formatted through `ArgumentChecks.format` and searched
                    // for the group name as a substring. A match offers "unpin" and anything else
                    // offers "pin to top".
                    String pinLabel = ArgumentChecks.format(((Number) pinned.getValue()).longValue()).contains(groupName)
                            ? "📌 Nicht mehr anpinnen" : "📌 Oben anpinnen";
                    // `stateBits == 4` means the state slot reported a change, and `dismissBits ==
                    // 256` means onClick did. Any cached action that captures either one must be
                    // rebuilt when these hold.
                    int stateBits = dirty & 14;
                    int dismissBits = dirty & 896;
                    // Non-short-circuit `|` is used so that every `changedInstance` call runs on
                    // every pass and records its argument, whether or not an earlier term is
                    // already true.
                    boolean pinInvalid = (stateBits == 4 || composer.changedInstance(state)) | composer.changedInstance(target) | dismissBits == 256;
                    Object pinAction = composer.rememberedValue();
                    if (pinInvalid || pinAction == empty) {
                        // The trailing byte picks the behaviour inside the shared action class.
                        // Code 0 of `DeferredAction` sits under the pin label, and code 1 sits
                        // under the lock label further down.
                        pinAction = new DeferredAction(state, target, onClick, (byte) 0);
                        composer.updateRememberedValue(pinAction);
                    }
                    items.add(UiHelpers.menuItem(pinLabel, (Action) pinAction));
                    String hideLabel = group != null && group.hidden ? "👁 Einblenden" : "🚫 Ausblenden";
                    // The group itself is also part of this check, because the hide action
                    // captures the looked-up `GroupState`, which can be null.
                    boolean hideInvalid = (stateBits == 4 || composer.changedInstance(state)) | composer.changedInstance(target) | composer.changedInstance(group) | dismissBits == 256;
                    Object hideAction = composer.rememberedValue();
                    if (hideInvalid || hideAction == empty) {
                        hideAction = new GroupRowAction(state, target, group, onClick, (byte) 5);
                        composer.updateRememberedValue(hideAction);
                    }
                    items.add(UiHelpers.menuItem(hideLabel, (Action) hideAction));
                    // Both paths open exactly one group, with different keys, before the shared
                    // `endGroup` below. The move entry's remembered slot therefore exists only on
                    // the path that includes it.
                    if (onMove != null) {
                        composer.startGroup(561429474);
                        // The onMove slot equals 16384 only when the move callback itself changed.
                        boolean moveChanged = (dirty & 57344) == 16384;
                        boolean moveInvalid = composer.changedInstance(target) | moveChanged | dismissBits == 256;
                        Object moveAction = composer.rememberedValue();
                        if (moveInvalid || moveAction == empty) {
                            moveAction = new MoveAction(onMove, target, onClick, (byte) 1);
                            composer.updateRememberedValue(moveAction);
                        }
                        items.add(UiHelpers.menuItem("↕ Verschieben (▲/▼, OK zum Beenden)", (Action) moveAction));
                    } else {
                        composer.startGroup(224514665);
                    }
                    composer.endGroup();
                    List activeLocks = (List) locks.getValue();
                    boolean locked = false;
                    // When `isCollection` is true and the list is empty, the scan is skipped and
                    // `locked` stays false. Otherwise it looks for a rule whose kind is "group"
                    // and whose target is this group's name, and stops at the first match.
                    if (!StringBuilderUtils.isCollection(activeLocks) || !activeLocks.isEmpty()) {
                        for (ParentalLock rule : (List<ParentalLock>) activeLocks) {
                            if (Equality.equal(rule.kind, "group") && Equality.equal(rule.target, groupName)) {
                                locked = true;
                                break;
                            }
                        }
                    }
                    // The label flips between "unlock" and "lock group (parental control)"
                    // depending on whether a matching rule exists.
                    String lockLabel = locked ? "🔓 Sperre aufheben" : "🔒 Gruppe sperren (Kindersicherung)";
                    boolean lockInvalid = (stateBits == 4 || composer.changedInstance(state)) | composer.changedInstance(target) | dismissBits == 256;
                    Object lockAction = composer.rememberedValue();
                    if (lockInvalid || lockAction == empty) {
                        lockAction = new DeferredAction(state, target, onClick, (byte) 1);
                        composer.updateRememberedValue(lockAction);
                    }
                    items.add(UiHelpers.menuItem(lockLabel, (Action) lockAction));
                    // The up and down actions receive no `onClick`, so only changes to `state` and
                    // `target` invalidate them; `dismissBits` is not part of their check.
                    boolean upStateChanged = stateBits == 4 || composer.changedInstance(state);
                    boolean upInvalid = composer.changedInstance(target) | upStateChanged;
                    Object upAction = composer.rememberedValue();
                    if (upInvalid || upAction == empty) {
                        upAction = new CommandAction(state, target, (byte) 0);
                        composer.updateRememberedValue(upAction);
                    }
                    items.add(UiHelpers.menuItem("▲ Nach oben", (Action) upAction));
                    boolean downStateChanged = stateBits == 4 || composer.changedInstance(state);
                    boolean downInvalid = composer.changedInstance(target) | downStateChanged;
                    Object downAction = composer.rememberedValue();
                    if (downInvalid || downAction == empty) {
                        downAction = new CommandAction(state, target, (byte) 1);
                        composer.updateRememberedValue(downAction);
                    }
                    items.add(UiHelpers.menuItem("▼ Nach unten", (Action) downAction));
                    // The new-group action captures only the selection holder, so it is rebuilt
                    // only when that holder changes, which happens when `item` changes.
                    boolean newGroupInvalid = composer.changed(selection);
                    Object newGroupAction = composer.rememberedValue();
                    if (newGroupInvalid || newGroupAction == empty) {
                        newGroupAction = new GroupAction(selection, (byte) 5);
                        composer.updateRememberedValue(newGroupAction);
                    }
                    items.add(UiHelpers.menuItem("＋ Neue Gruppe anlegen", (Action) newGroupAction));
                    // only user-created groups can be renamed or deleted
                    if (group != null && group.custom) {
                        composer.startGroup(224990918);
                        // Rename captures the target and the selection holder. Delete also
                        // captures `state`, so its check adds the state slot.
                        boolean renameInvalid = composer.changed(selection) | composer.changedInstance(target);
                        Object renameAction = composer.rememberedValue();
                        if (renameInvalid || renameAction == empty) {
                            renameAction = new SwitchTask(target, selection, (byte) 4);
                            composer.updateRememberedValue(renameAction);
                        }
                        items.add(UiHelpers.menuItem("✎ Umbenennen", (Action) renameAction));
                        boolean deleteInvalid = composer.changed(selection) | composer.changedInstance(target) | (stateBits == 4 || composer.changedInstance(state));
                        Object deleteAction = composer.rememberedValue();
                        if (deleteInvalid || deleteAction == empty) {
                            deleteAction = new SwitchTask2(target, state, selection, (byte) 14);
                            composer.updateRememberedValue(deleteAction);
                        }
                        items.add(UiHelpers.menuItem("🗑 Gruppe löschen", (Action) deleteAction));
                        composer.endGroup();
                    } else {
                        composer.startGroup(225270569);
                        composer.endGroup();
                    }
                    // The caller decides this entry: `groupSettingsScreen` defaults onManage and
                    // so never gets it.
                    if (onManage != null) {
                        items.add(UiHelpers.menuItem("☰ Kanalverwaltung öffnen", onManage));
                    }
                    // The finished list is passed on as a copy made by `Composables.toList`, after
                    // the group that held the menu's remembered slots is closed.
                    ItemList options = Composables.toList(items);
                    composer.endGroup();
                    // Shifting right by 3 moves onClick's slot (bits 7-9, mask 896) to bits 4-6
                    // (mask 112), which is `optionList`'s onDismiss slot. A changed onClick, 256,
                    // therefore arrives there as 32.
                    optionList(title, onClick, options, composer, dirty >> 3 & 112);
                    composer.endGroup();
                } else {
                    // Any target that is neither a group nor a channel closes an empty keyed
                    // group, calls `Errors.unsupported` and returns without rendering a menu.
                    if (!(target instanceof ChannelSelection)) {
                        composer.startGroup(692796632);
                        composer.endGroup();
                        Errors.unsupported();
                        return;
                    }
                    composer.startGroup(3401209);
                    // The channel menu is titled with the channel's plain name, and its hide and
                    // favourite labels follow the channel's own flags.
                    Channel channel = ((ChannelSelection) target).channel;
                    String title = channel.name;
                    composer.startGroup(692848749);
                    ItemList items = Composables.mutableListOf();
                    String hideLabel = channel.hidden ? "👁 Einblenden" : "🚫 Ausblenden";
                    int stateBits = dirty & 14;
                    int dismissBits = dirty & 896;
                    boolean hideInvalid = (stateBits == 4 || composer.changedInstance(state)) | composer.changedInstance(channel) | dismissBits == 256;
                    Object hideAction = composer.rememberedValue();
                    if (hideInvalid || hideAction == empty) {
                        // `ChannelAction` codes here run 5 for hide, 1 for favourite, 2 for lock,
                        // 3 for up and 4 for down. All of them capture `onClick`, so all of them
                        // include `dismissBits` in their checks.
                        hideAction = new ChannelAction(state, channel, onClick, (byte) 5);
                        composer.updateRememberedValue(hideAction);
                    }
                    items.add(UiHelpers.menuItem(hideLabel, (Action) hideAction));
                    String favoriteLabel = channel.favorite ? "☆ Aus Favoriten entfernen" : "★ Zu Favoriten";
                    boolean favoriteInvalid = (stateBits == 4 || composer.changedInstance(state)) | composer.changedInstance(channel) | dismissBits == 256;
                    Object favoriteAction = composer.rememberedValue();
                    if (favoriteInvalid || favoriteAction == empty) {
                        favoriteAction = new ChannelAction(state, channel, onClick, (byte) 1);
                        composer.updateRememberedValue(favoriteAction);
                    }
                    items.add(UiHelpers.menuItem(favoriteLabel, (Action) favoriteAction));
                    // The six `ChannelChoice` entries (codes 0 to 5: other group, rename, EPG ID,
                    // audio, subtitles, volume) capture only the channel and the selection holder.
                    // They are rebuilt when either changes.
                    boolean moveToGroupInvalid = composer.changed(selection) | composer.changedInstance(channel);
                    Object moveToGroupAction = composer.rememberedValue();
                    if (moveToGroupInvalid || moveToGroupAction == empty) {
                        moveToGroupAction = new ChannelChoice(channel, selection, (byte) 0);
                        composer.updateRememberedValue(moveToGroupAction);
                    }
                    items.add(UiHelpers.menuItem("⇄ In andere Gruppe verschieben", (Action) moveToGroupAction));
                    boolean renameInvalid = composer.changed(selection) | composer.changedInstance(channel);
                    Object renameAction = composer.rememberedValue();
                    if (renameInvalid || renameAction == empty) {
                        renameAction = new ChannelChoice(channel, selection, (byte) 1);
                        composer.updateRememberedValue(renameAction);
                    }
                    items.add(UiHelpers.menuItem("✎ Umbenennen", (Action) renameAction));
                    boolean epgInvalid = composer.changed(selection) | composer.changedInstance(channel);
                    Object epgAction = composer.rememberedValue();
                    if (epgInvalid || epgAction == empty) {
                        epgAction = new ChannelChoice(channel, selection, (byte) 2);
                        composer.updateRememberedValue(epgAction);
                    }
                    items.add(UiHelpers.menuItem("🗓 Eigene EPG-ID", (Action) epgAction));
                    boolean audioInvalid = composer.changed(selection) | composer.changedInstance(channel);
                    Object audioAction = composer.rememberedValue();
                    if (audioInvalid || audioAction == empty) {
                        audioAction = new ChannelChoice(channel, selection, (byte) 3);
                        composer.updateRememberedValue(audioAction);
                    }
                    items.add(UiHelpers.menuItem("🔊 Tonsprache für diesen Sender", (Action) audioAction));
                    boolean subtitleInvalid = composer.changed(selection) | composer.changedInstance(channel);
                    Object subtitleAction = composer.rememberedValue();
                    if (subtitleInvalid || subtitleAction == empty) {
                        subtitleAction = new ChannelChoice(channel, selection, (byte) 4);
                        composer.updateRememberedValue(subtitleAction);
                    }
                    items.add(UiHelpers.menuItem("💬 Untertitel für diesen Sender", (Action) subtitleAction));
                    boolean volumeInvalid = composer.changed(selection) | composer.changedInstance(channel);
                    Object volumeAction = composer.rememberedValue();
                    if (volumeInvalid || volumeAction == empty) {
                        volumeAction = new ChannelChoice(channel, selection, (byte) 5);
                        composer.updateRememberedValue(volumeAction);
                    }
                    items.add(UiHelpers.menuItem("🔉 Lautstärke angleichen", (Action) volumeAction));
                    // Opening in an external player is the only channel entry that captures the
                    // `Context`, so a new context also rebuilds it.
                    boolean externalInvalid = (stateBits == 4 || composer.changedInstance(state)) | composer.changedInstance(context) | composer.changedInstance(channel) | dismissBits == 256;
                    Object externalAction = composer.rememberedValue();
                    if (externalInvalid || externalAction == empty) {
                        externalAction = new GroupRowAction(state, context, channel, onClick, (byte) 4);
                        composer.updateRememberedValue(externalAction);
                    }
                    items.add(UiHelpers.menuItem("↗ Öffnen mit (externer Player)", (Action) externalAction));
                    List activeLocks = (List) locks.getValue();
                    boolean locked = false;
                    // Channel locks are matched by kind "channel" against the channel's
                    // `channelId`, not its name. An empty list leaves the channel unlocked.
                    if (!StringBuilderUtils.isCollection(activeLocks) || !activeLocks.isEmpty()) {
                        for (Object element : activeLocks) {
                            ParentalLock rule = (ParentalLock) element;
                            if (Equality.equal(rule.kind, "channel") && Equality.equal(rule.target, channel.channelId)) {
                                locked = true;
                                break;
                            }
                        }
                    }
                    String lockLabel = locked ? "🔓 Sperre aufheben" : "🔒 Kanal sperren (Kindersicherung)";
                    boolean lockStateChanged = stateBits == 4 || composer.changedInstance(state);
                    boolean lockInvalid = composer.changedInstance(channel) | lockStateChanged | dismissBits == 256;
                    Object lockAction = composer.rememberedValue();
                    if (lockInvalid || lockAction == empty) {
                        lockAction = new ChannelAction(state, channel, onClick, (byte) 2);
                        composer.updateRememberedValue(lockAction);
                    }
                    items.add(UiHelpers.menuItem(lockLabel, (Action) lockAction));
                    // This branch builds the move action with code 0 and the reorder label, while
                    // the group branch uses code 1. Both are offered only when the caller supplied
                    // onMove.
                    if (onMove != null) {
                        composer.startGroup(-838833735);
                        boolean moveChanged = (dirty & 57344) == 16384;
                        boolean moveInvalid = composer.changedInstance(target) | moveChanged | dismissBits == 256;
                        Object moveAction = composer.rememberedValue();
                        if (moveInvalid || moveAction == empty) {
                            moveAction = new MoveAction(onMove, target, onClick, (byte) 0);
                            composer.updateRememberedValue(moveAction);
                        }
                        items.add(UiHelpers.menuItem("↕ Umsortieren (▲/▼, OK zum Beenden)", (Action) moveAction));
                    } else {
                        composer.startGroup(-233971854);
                    }
                    composer.endGroup();
                    boolean upStateChanged = stateBits == 4 || composer.changedInstance(state);
                    boolean upInvalid = composer.changedInstance(channel) | upStateChanged | dismissBits == 256;
                    Object upAction = composer.rememberedValue();
                    if (upInvalid || upAction == empty) {
                        upAction = new ChannelAction(state, channel, onClick, (byte) 3);
                        composer.updateRememberedValue(upAction);
                    }
                    items.add(UiHelpers.menuItem("▲ Nach oben", (Action) upAction));
                    boolean downStateChanged = stateBits == 4 || composer.changedInstance(state);
                    boolean downInvalid = composer.changedInstance(channel) | downStateChanged | dismissBits == 256;
                    Object downAction = composer.rememberedValue();
                    if (downInvalid || downAction == empty) {
                        downAction = new ChannelAction(state, channel, onClick, (byte) 4);
                        composer.updateRememberedValue(downAction);
                    }
                    items.add(UiHelpers.menuItem("▼ Nach unten", (Action) downAction));
                    if (onManage != null) {
                        items.add(UiHelpers.menuItem("☰ Kanalverwaltung öffnen", onManage));
                    }
                    ItemList options = Composables.toList(items);
                    composer.endGroup();
                    optionList(title, onClick, options, composer, dirty >> 3 & 112);
                    composer.endGroup();
                }
                composer.endGroup();
            } else if (current instanceof MoveSelection) {
                composer.startGroup(692896840);
                MoveSelection move = (MoveSelection) current;
                Channel channel = move.channel;
                String title = "„" + channel.name + "“ verschieben nach …";
                composer.startGroup(692898575);
                ItemList items = Composables.mutableListOf();
                boolean newGroupInvalid = composer.changed(selection) | composer.changedInstance(current);
                Object newGroupAction = composer.rememberedValue();
                if (newGroupInvalid || newGroupAction == empty) {
                    newGroupAction = new SwitchTask(move, selection, (byte) 2);
                    composer.updateRememberedValue(newGroupAction);
                }
                items.add(UiHelpers.menuItem("＋ Neue Gruppe …", (Action) newGroupAction));
                composer.startGroup(692902750);
                ArrayList targets = new ArrayList<>();
                // The channel's current group is filtered out by name, so with groups A, B and C
                // and a channel in B, the targets are A and C.
                for (Object candidate : (List) groups.getValue()) {
                    if (!Equality.equal(((GroupState) candidate).name, channel.group)) {
                        targets.add(candidate);
                    }
                }
                int size = targets.size();
                for (int index = 0; index < size; index++) {
                    GroupState group = (GroupState) targets.get(index);
                    // The label is three parts joined: a star for custom groups, the name, and a
                    // hidden-suffix. A custom hidden group Kids gives "★ Kids  (ausgeblendet)".
                    String label = FloatUtils.join(group.custom ? "★ " : "", group.name, group.hidden ? "  (ausgeblendet)" : "");
                    boolean stateChanged = (dirty & 14) == 4 || composer.changedInstance(state);
                    // Each row's cached action is keyed on its own `GroupState`. The remembered
                    // slots follow list order, so a reordered list rebuilds the rows whose group
                    // changed position.
                    boolean groupInvalid = composer.changedInstance(current) | stateChanged | composer.changedInstance(group) | (dirty & 896) == 256;
                    Object groupAction = composer.rememberedValue();
                    if (groupInvalid || groupAction == empty) {
                        groupAction = new GroupRowAction(state, move, group, onClick, (byte) 6);
                        composer.updateRememberedValue(groupAction);
                    }
                    items.add(UiHelpers.menuItem(label, (Action) groupAction));
                }
                composer.endGroup();
                ItemList options = Composables.toList(items);
                composer.endGroup();
                optionList(title, onClick, options, composer, dirty >> 3 & 112);
                composer.endGroup();
            } else if (current instanceof NewGroupSelection) {
                composer.startGroup(692910002);
                boolean stateChanged = (dirty & 14) == 4 || composer.changedInstance(state);
                boolean invalid = composer.changedInstance(current) | stateChanged;
                int dismissBits = dirty & 896;
                invalid = invalid | dismissBits == 256;
                Object confirmAction = composer.rememberedValue();
                if (invalid || confirmAction == empty) {
                    confirmAction = new RenameAction(state, onClick, (NewGroupSelection) current, (byte) 12);
                    composer.updateRememberedValue(confirmAction);
                }
                // 54 is 6|48, which pre-fills the title and initial slots so the dialog does not
                // compare them. `dismissBits` already sits in bits 7-9, matching the dialog's
                // onDismiss slot. Defaults bit 8 makes the label fall back to "Name".
                textInputDialog("Neue Gruppe", "", onClick, null, (Action2) confirmAction, composer, dismissBits | 54, 8);
                composer.endGroup();
            } else if (current instanceof RenameGroupSelection) {
                composer.startGroup(692916382);
                RenameGroupSelection rename = (RenameGroupSelection) current;
                String currentName = rename.name;
                // The check covers the state slot and the selection object, plus `dismissBits` on
                // the next line.
                boolean invalid = ((dirty & 14) == 4 || composer.changedInstance(state)) | composer.changedInstance(current);
                int dismissBits = dirty & 896;
                invalid = invalid | dismissBits == 256;
                Object confirmAction = composer.rememberedValue();
                if (invalid || confirmAction == empty) {
                    confirmAction = new RenameAction(state, rename, onClick, (byte) 13);
                    composer.updateRememberedValue(confirmAction);
                }
                // Only the title slot is pre-filled here, because the current group name is a
                // variable the dialog must compare itself.
                textInputDialog("Gruppe umbenennen", currentName, onClick, null, (Action2) confirmAction, composer, dismissBits | 6, 8);
                composer.endGroup();
            } else if (current instanceof ChannelEditSelection) {
                composer.startGroup(5700448);
                ArgumentChecks checks = ArgumentChecks.INSTANCE;
                ChannelEditSelection edit = (ChannelEditSelection) current;
                Channel channel = edit.channel;
                // The stored override for this playlist and channel supplies the starting text.
                // Each field falls back to the channel's own value when the override is null.
                ChannelOverride overrides = ArgumentChecks.lookup(channel.playlistId, channel.channelId);
                // A field of "name" edits the display name; any other field value is treated as
                // the EPG ID edit.
                if (Equality.equal(edit.field, "name")) {
                    composer.startGroup(692924165);
                    String initial = overrides.name;
                    if (initial == null) {
                        initial = channel.name;
                    }
                    boolean invalid = ((dirty & 14) == 4 || composer.changedInstance(state)) | composer.changedInstance(current);
                    int dismissBits = dirty & 896;
                    invalid = invalid | dismissBits == 256;
                    Object confirmAction = composer.rememberedValue();
                    if (invalid || confirmAction == empty) {
                        confirmAction = new ChannelEditAction(state, edit, onClick, (byte) 0);
                        composer.updateRememberedValue(confirmAction);
                    }
                    // 3078 is 3072|6, which pre-fills the title and label slots. Defaults is 0
                    // here, so the given label "Name" is used rather than the fallback.
                    textInputDialog("Sender umbenennen (leer = Original)", initial, onClick, "Name", (Action2) confirmAction, composer, dismissBits | 3078, 0);
                    composer.endGroup();
                } else {
                    composer.startGroup(692928937);
                    String initial = overrides.epgId;
                    if (initial == null) {
                        initial = channel.tvgId;
                    }
                    boolean invalid = ((dirty & 14) == 4 || composer.changedInstance(state)) | composer.changedInstance(current);
                    int dismissBits = dirty & 896;
                    invalid = invalid | dismissBits == 256;
                    Object confirmAction = composer.rememberedValue();
                    if (invalid || confirmAction == empty) {
                        confirmAction = new ChannelEditAction(state, edit, onClick, (byte) 1);
                        composer.updateRememberedValue(confirmAction);
                    }
                    // Same layout as the rename dialog, but with `ChannelEditAction` code 1 and
                    // the channel's `tvgId` as the fallback starting text.
                    textInputDialog("Eigene EPG-ID (tvg-id, leer = aus Liste)", initial, onClick, "EPG-ID", (Action2) confirmAction, composer, dismissBits | 3078, 0);
                    composer.endGroup();
                }
                composer.endGroup();
            } else if (current instanceof TrackSelection) {
                composer.startGroup(692934728);
                TrackSelection track = (TrackSelection) current;
                boolean audio = track.audio;
                // The prefix chooses audio language or subtitles. An audio track for channel ARD
                // gives "Tonsprache „ARD“".
                String title = FloatUtils.join(audio ? "Tonsprache „" : "Untertitel „", track.channel.name, "“");
                composer.startGroup(692937641);
                ItemList items = Composables.mutableListOf();
                int stateBits = dirty & 14;
                boolean globalInvalid = (stateBits == 4 || composer.changedInstance(state)) | composer.changedInstance(current);
                int dismissBits = dirty & 896;
                globalInvalid = globalInvalid | dismissBits == 256;
                Object globalAction = composer.rememberedValue();
                if (globalInvalid || globalAction == empty) {
                    // Code 0 is the "as global setting" entry and leads the list for both track
                    // kinds.
                    globalAction = new TrackAction(state, track, onClick, (byte) 0);
                    composer.updateRememberedValue(globalAction);
                }
                items.add(UiHelpers.menuItem("Wie global", (Action) globalAction));
                // subtitles can be switched off entirely, audio cannot
                if (!audio) {
                    composer.startGroup(-236834818);
                    boolean offInvalid = (stateBits == 4 || composer.changedInstance(state)) | composer.changedInstance(current) | dismissBits == 256;
                    Object offAction = composer.rememberedValue();
                    if (offInvalid || offAction == empty) {
                        offAction = new TrackAction(state, track, onClick, (byte) 1);
                        composer.updateRememberedValue(offAction);
                    }
                    items.add(UiHelpers.menuItem("Aus", (Action) offAction));
                } else {
                    // The audio path opens an empty group with a different key, so both paths
                    // close exactly one group at the shared `endGroup`.
                    composer.startGroup(1248134038);
                }
                composer.endGroup();
                composer.startGroup(692946311);
                // One entry per language pair follows, in `languageOptions` order. Each one gets
                // its own remembered slot in turn.
                for (HttpResult option : (List<HttpResult>) languageOptions) {
                    String code = (String) option.first;
                    String label = (String) option.second;
                    // The code is compared as well, so each cached language action stays tied to
                    // the language it was built for.
                    boolean languageInvalid = dismissBits == 256 | ((stateBits == 4 || composer.changedInstance(state)) | composer.changedInstance(current) | composer.changed(code));
                    Object languageAction = composer.rememberedValue();
                    if (languageInvalid || languageAction == empty) {
                        languageAction = new GroupRowAction(state, track, onClick, code);
                        composer.updateRememberedValue(languageAction);
                    }
                    items.add(UiHelpers.menuItem(label, (Action) languageAction));
                }
                composer.endGroup();
                ItemList options = Composables.toList(items);
                composer.endGroup();
                optionList(title, onClick, options, composer, dirty >> 3 & 112);
                composer.endGroup();
            } else if (current instanceof VolumeSelection) {
                composer.startGroup(692951892);
                VolumeSelection volume = (VolumeSelection) current;
                Channel channel = volume.channel;
                String channelName = channel.name;
                ArgumentChecks checks = ArgumentChecks.INSTANCE;
                // The title shows the channel's current gain from its stored override, for example
                // "Lautstärke „ARD“ (aktuell -3 dB)".
                String title = "Lautstärke „" + channelName + "“ (aktuell " + ArgumentChecks.lookup(channel.playlistId, channel.channelId).volumeDb + " dB)";
                composer.startGroup(692957471);
                // Seven fixed steps from -9 to +9 dB in steps of 3.
                Iterable steps = Composables.listOf(new Integer[]{-9, -6, -3, 0, 3, 6, 9});
                ArrayList options = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(steps, 10));
                for (Number step : (Iterable<Number>) steps) {
                    int db = step.intValue();
                    // Positive steps are formatted with a plus prefix and a dB suffix, zero reads
                    // "0 dB (normal)", and negative steps use plain concatenation, so -6 becomes
                    // "-6 dB".
                    String label = db > 0 ? StringBuilderUtils.format(db, "+", " dB")
                            : db == 0 ? "0 dB (normal)" : db + " dB";
                    // `changed(db)` keeps each row's cached action tied to its own step value.
                    boolean invalid = ((dirty & 14) == 4 || composer.changedInstance(state)) | composer.changedInstance(current) | composer.changed(db) | (dirty & 896) == 256;
                    Object volumeAction = composer.rememberedValue();
                    if (invalid || volumeAction == empty) {
                        volumeAction = new VolumeAction(state, volume, onClick, db);
                        composer.updateRememberedValue(volumeAction);
                    }
                    options.add(UiHelpers.menuItem(label, (Action) volumeAction));
                }
                composer.endGroup();
                optionList(title, onClick, options, composer, dirty >> 3 & 112);
                composer.endGroup();
            } else {
                // The last known variant is a yes/no confirmation; anything else is handed to
                // `Errors.unsupported`, and the method returns.
                if (!(current instanceof ConfirmSelection)) {
                    composer.startGroup(692797487);
                    composer.endGroup();
                    Errors.unsupported();
                    return;
                }
                composer.startGroup(692963331);
                ConfirmSelection confirm = (ConfirmSelection) current;
                String question = confirm.question;
                boolean invalid = composer.changedInstance(current) | (dirty & 896) == 256;
                Object yesAction = composer.rememberedValue();
                if (invalid || yesAction == empty) {
                    yesAction = new SwitchTask(confirm, onClick, (byte) 3);
                    composer.updateRememberedValue(yesAction);
                }
                // "Ja" runs the cached confirm action, and "Abbrechen" uses onClick directly, so
                // cancelling is just dismissing.
                optionList(question, onClick, Composables.listOf(new HttpResult[]{UiHelpers.menuItem("Ja", (Action) yesAction), UiHelpers.menuItem("Abbrechen", onClick)}), composer, dirty >> 3 & 112);
                composer.endGroup();
            }
        } else {
            // When every input is unchanged, the group's previous output is kept and the body
            // above does not run.
            composer.skipToGroupEnd();
        }
        // A null scope means nothing can request a restart. Otherwise the block keeps every
        // argument, including the raw `changed` and `defaults`, so the function can be called
        // again on its own with the same inputs.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SelectionSheetRestore(state, item, onClick, onManage, onMove, changed, defaults);
        }
    }

    /**
     * Standalone new-group dialog whose confirm action captures the view model and onClick. Slots:
     * state 2/4, onClick 16/32, of which only state is compared here.
     */
    public static final void newGroupButton(PlayerViewModel state, Action onClick, Composer composer, int changed) {
        composer.startRestartGroup(-1683291297);
        int dirty = (composer.changedInstance(state) ? 4 : 2) | changed;
        // 19 is bit 0 plus the two "same" bits 2 and 16, and 18 is those two bits. The body is
        // skipped only when both slots report unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            boolean invalid = (dirty & 14) == 4 || composer.changedInstance(state);
            Object confirmAction = composer.rememberedValue();
            if (invalid || confirmAction == CompositionEmpty.EMPTY) {
                confirmAction = new GroupSettingRestore(state, onClick, (byte) 0);
                composer.updateRememberedValue(confirmAction);
            }
            // 438 is 6|48|384, which pre-fills the title, initial and onDismiss slots, so the
            // dialog compares only the label and onConfirm. Defaults 8 makes the label "Name".
            textInputDialog("Neue Gruppe", "", onClick, null, (Action2) confirmAction, composer, 438, 8);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new GroupRestore((byte) 6, changed, onClick, state);
        }
    }

    /**
     * Text-input dialog: keeps the typed text in remembered state and renders the dialog content
     * through `showDialog`. It then runs a one-time effect holding the focus requester. Slots:
     * title 2/4, initial 16/32, onDismiss 128/256, label 1024/2048, onConfirm 8192/16384.
     */
    public static final void textInputDialog(String title, String initial, Action onDismiss, String label, Action2 onConfirm, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1531354438);
        int dirty;
        // Each slot is compared only when the caller left it at zero; a caller-filled slot is
        // taken as it is.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(initial) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 256 : 128;
        }
        // A defaulted label fills both bits of its slot, 1024|2048, and is replaced by "Name" once
        // the body runs.
        boolean labelDefault = (defaults & 8) != 0;
        if (labelDefault) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composer.changed(label) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.changedInstance(onConfirm) ? 16384 : 8192;
        }
        // Same five-slot rule as `selectionSheet`: 9362 is all five "same" bits, and any changed
        // slot or bit 0 runs the body.
        if (composer.shouldExecute(dirty & 1, (dirty & 9363) != 9362)) {
            if (labelDefault) {
                label = "Name";
            }
            AppColors colors = (AppColors) composer.consume(ThemeLocals.localColors);
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = CompositionEmpty.EMPTY;
            // The text state is created only when the slot is empty, so `initial` is read on the
            // first composition only. A later different `initial` does not replace what is in the
            // field.
            if (remembered == empty) {
                remembered = MathUtils.mutableStateOf(initial);
                composer.updateRememberedValue(remembered);
            }
            MutableState3 input = (MutableState3) remembered;
            Object rememberedFocus = composer.rememberedValue();
            FocusRequester focus = (FocusRequester) (rememberedFocus == empty ? FloatUtils.rememberFocusRequester(composer) : rememberedFocus);
            // Shifting right by 6 moves the onDismiss slot (bits 7-9) down to bits 1-3, the first
            // slot of `showDialog`, which receives onDismiss as its first argument; 384 is OR'ed
            // in beside it.
            SettingsLoader.showDialog(onDismiss, null, ComposableLambdas.composableLambda(-87131235, new TextInputContent(colors, title, onConfirm, focus, input, label, onDismiss), composer), composer, dirty >> 6 & 14 | 384);
            Object focusEffect = composer.rememberedValue();
            if (focusEffect == empty) {
                // The effect block is created once and run keyed on the unit value, so it is not
                // restarted by recompositions of this dialog.
                focusEffect = new SuspendBlock(focus, null, (byte) 8);
                composer.updateRememberedValue(focusEffect);
            }
            Equality.runEffect((SuspendBlock) focusEffect, composer, UnitObject.UNIT);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new TextInputRestore(title, initial, onDismiss, label, onConfirm, changed, defaults);
        }
    }

    /**
     * Option-list dialog: renders the title and the given entries through `showDialog`, then runs
     * an effect keyed on the title and the entry count. Slots: title 2/4, onDismiss 16/32, options
     * 128/256.
     */
    public static final void optionList(String title, Action onDismiss, List options, Composer composer, int changed) {
        composer.startRestartGroup(-751762278);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            // Bit 512 in the caller's flags selects a reference comparison of the list; without it
            // the list is compared by equality.
            dirty |= ((changed & 512) == 0 ? composer.changed(options) : composer.changedInstance(options)) ? 256 : 128;
        }
        // 147 is bit 0 plus the "same" bits 2, 16 and 128, and 146 is those three bits, so the
        // body is skipped only when all three are unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            AppColors colors = (AppColors) composer.consume(ThemeLocals.localColors);
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = CompositionEmpty.EMPTY;
            // Reuses the requester in the next slot when one is present and otherwise gets one
            // from `rememberFocusRequester`. It is passed both to the content and to the focus
            // effect.
            FocusRequester first = (FocusRequester) (remembered == empty ? FloatUtils.rememberFocusRequester(composer) : remembered);
            // Shifting right by 3 brings onDismiss's slot (bits 4-6) down to bits 1-3, the slot of
            // `showDialog`'s first argument.
            SettingsLoader.showDialog(onDismiss, null, ComposableLambdas.composableLambda(2125476977, new OptionListContent(colors, title, onDismiss, options, first), composer), composer, dirty >> 3 & 14 | 384);
            Integer count = options.size();
            Object focusEffect = composer.rememberedValue();
            if (focusEffect == empty) {
                focusEffect = new SuspendBlock(first, null, (byte) 9);
                composer.updateRememberedValue(focusEffect);
            }
            // The title and the entry count are passed as keys with the effect, so a new title or
            // a different number of entries gives the effect a new key, while reordering alone
            // does not.
            Equality.runEffectWithCount(title, count, (SuspendBlock) focusEffect, composer);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new OptionListRestore(title, onDismiss, options, changed);
        }
    }

    /**
     * One row in a channel list: an optional logo, the name with an optional group line, a lock
     * marker and, in reorder mode, up and down arrows. It is built from explicit row and column
     * layout nodes. Slots, in parameter order, begin at 2/4 and move up three bits each, up to
     * outlineRes at 33554432/67108864.
     */
    public static final void channelRow(String name, String group, boolean isLocked, boolean selected, boolean reorderMode, Action onClick, Action onLongPress, Action2 onReorder, String outlineRes, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1850002098);
        // `name`, `isLocked`, `reorderMode` and the three callbacks are compared on every pass.
        // `group` and `selected` are compared only when the caller left their slots at zero.
        int dirty = (composer.changed(name) ? 4 : 2) | changed;
        if ((changed & 48) == 0) {
            dirty |= composer.changed(group) ? 32 : 16;
        }
        dirty |= composer.changed(isLocked) ? 256 : 128;
        if ((changed & 3072) == 0) {
            dirty |= composer.changed(selected) ? 2048 : 1024;
        }
        dirty |= (composer.changed(reorderMode) ? 16384 : 8192)
                | (composer.changedInstance(onClick) ? 131072 : 65536)
                | (composer.changedInstance(onLongPress) ? 1048576 : 524288)
                | (composer.changedInstance(onReorder) ? 8388608 : 4194304);
        // Defaults bit 256 omits `outlineRes`; its slot is then filled with both bits (100663296)
        // and the value becomes null.
        boolean logoDefault = (defaults & 256) != 0;
        if (logoDefault) {
            dirty |= 100663296;
        } else {
            dirty |= composer.changed(outlineRes) ? 67108864 : 33554432;
        }
        // 0x2492493 selects bit 0 plus the low "same" bit of all nine slots, and 38347922
        // (0x2492492) is those nine bits. Any changed slot runs the body.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2492493) != 38347922)) {
            if (logoDefault) {
                outlineRes = null;
            }
            AppColors colors = (AppColors) composer.consume(ThemeLocals.localColors);
            EmptyModifier base = EmptyModifier.INSTANCE;
            UiModifier weight = ModifierFactory.weight(base, 1.0F);
            int reorderBits = dirty & 0x1c00000;
            // The key handler captures `onReorder` and `reorderMode`, so a change in either slot
            // (16384 or 8388608) rebuilds it.
            boolean keyInvalid = (dirty & 57344) == 16384 | reorderBits == 8388608;
            Object keyHandler = composer.rememberedValue();
            EmptyMarker empty = CompositionEmpty.EMPTY;
            if (keyInvalid || keyHandler == empty) {
                keyHandler = new DragHandler((byte) 1, onReorder, reorderMode);
                composer.updateRememberedValue(keyHandler);
            }
            // Reorder mode adds a 2-unit border in the theme's border colour with 8-unit rounded
            // corners; otherwise the empty modifier is appended, which adds nothing.
            UiModifier modifier = DelayUtil.clip(weight, (Action2) keyHandler).then(reorderMode ? FileUtils.border(base, 2.0F, colors.border, RoundedShapes.rounded(8.0F)) : base);
            int shifted = dirty >> 3;
            // The flags realign this row's slots to the card helper's parameter positions.
            // `selected` moves from bits 10-12 to 4-6 via `>> 6`, `onClick` from bits 16-18 to 7-9
            // via `>> 9`, and `onLongPress` from bits 19-21 to 16-18 via `>> 3`. The card is
            // padded by 10 horizontally and 6 vertically.
            UiModifier cardModifier = MathFunctions.paddedHV(PlayerScreens.buildCardModifier$default(modifier, selected, onClick, null, null, onLongPress, composer, dirty >> 6 & 112 | dirty >> 9 & 896 | 458752 & shifted, 12),
                    10.0F, 6.0F);
            Alignment rowAlignment = Alignment.centerVertically;
            BoxMeasurePolicy rowPolicy = BoxLayouts.rowMeasurePolicy(Arrangements.start, rowAlignment, composer, 48);
            long rowKey = composer.compositionId;
            // Folds the 64-bit composition id into an int by XOR-ing its halves. An id of
            // 0x0000000100000002 gives 1 ^ 2 = 3.
            int rowHash = (int) (rowKey ^ rowKey >>> 32);
            CompositionContext rowContext = composer.compositionContext();
            UiModifier rowModifier = MathFunctions.applyModifier(composer, cardModifier);
            composer.startReusable();
            boolean inserting = composer.inserting;
            ByteSize nodeFactory = ComposeConstants.nodeFactory;
            // A row is created through the node factory on first insertion and reused afterwards.
            // In both cases the policy, context, key hash and modifier are written next, with the
            // modifier applied last.
            if (inserting) {
                composer.apply(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = LayoutConstants.setMeasurePolicy;
            Objects2.set(setPolicy, composer, rowPolicy);
            NodeSetter setContext = LayoutConstants.setCompositionContext;
            Objects2.set(setContext, composer, rowContext);
            Integer rowHashValue = rowHash;
            NodeSetter setHash = LayoutConstants.setCompositeKeyHash;
            Objects2.set(setHash, composer, rowHashValue);
            Objects2.applyNode(composer);
            NodeSetter setModifier = LayoutConstants.setModifier;
            Objects2.set(setModifier, composer, rowModifier);
            if (outlineRes != null) {
                composer.startGroup(-535416126);
                // A blank logo string is passed as null, so the image gets no source. It is fitted
                // into 36 by 26 and followed by an 8-unit spacer.
                LogoImages.AsyncImage(StringUtils.isBlank(outlineRes) ? null : outlineRes, "Senderlogo", ModifierFactory.size(base, 36.0F, 26.0F), ContentScales.Fit, composer, 1573296);
                FlowUtils.Spacer(composer, ModifierFactory.padding(base, 8.0F));
                composer.endLayoutGroup(false);
            } else {
                composer.startGroup(-535210472);
                composer.endLayoutGroup(false);
            }
            // The text column fills the row width left over between the logo and the trailing
            // markers.
            WeightModifier textWeight = new WeightModifier(1.0F, true);
            RowMeasurePolicy columnPolicy = RowLayouts.columnMeasurePolicy(Arrangements.top, LayoutConstants.start, composer, 0);
            long columnKey = composer.compositionId;
            int columnHash = (int) (columnKey ^ columnKey >>> 32);
            CompositionContext columnContext = composer.compositionContext();
            UiModifier columnModifier = MathFunctions.applyModifier(composer, textWeight);
            composer.startReusable();
            if (composer.inserting) {
                composer.apply(nodeFactory);
            } else {
                composer.useNode();
            }
            Objects2.set(setPolicy, composer, columnPolicy);
            Objects2.set(setContext, composer, columnContext);
            // The column writes its hash through `setIntFromKey` instead of boxing it into an
            // Integer as the row does.
            FloatUtils.setIntFromKey(columnHash, composer, setHash, composer);
            Objects2.set(setModifier, composer, columnModifier);
            // Colour precedence runs locked over selected over normal, so a locked channel stays
            // muted even while selected. The name's own slot bits go along with `dirty & 14`.
            TextLabel.Text(name, null, isLocked ? colors.muted : selected ? colors.accent : colors.text, UiHelpers.sp(14), null, null, 0L, null, 0L, 2, false, 1, 0, null, composer,
                    dirty & 14 | 24576, 24960, 241642);
            if (group != null) {
                composer.startGroup(489259296);
                // Shifting right by 3 moves the `group` slot (bits 4-6) into bits 1-3, the text
                // argument's slot.
                TextLabel.Text(group, null, colors.muted, UiHelpers.sp(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, shifted & 14 | 24576, 0,
                        262122);
            } else {
                composer.startGroup(-2012788722);
            }
            composer.endLayoutGroup(false);
            // The `true` closes the column node itself; the `false` calls only close the keyed
            // groups opened inside it.
            composer.endLayoutGroup(true);
            if (isLocked) {
                composer.startGroup(-17255162);
                // A locked channel gets a trailing blocked marker after the text column.
                TextLabel.Text("🚫", null, 0L, UiHelpers.sp(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0,
                        262126);
            } else {
                composer.startGroup(-534883112);
            }
            composer.endLayoutGroup(false);
            if (reorderMode) {
                composer.startGroup(-534853352);
                long upColor = colors.accent;
                // Both arrows capture only `onReorder`, so only its slot equal to 8388608, meaning
                // changed, rebuilds them. Codes 1 and 2 distinguish up from down.
                boolean upInvalid = reorderBits == 8388608;
                Object upClick = composer.rememberedValue();
                if (upInvalid || upClick == empty) {
                    upClick = new ReorderClick(onReorder, (byte) 1);
                    composer.updateRememberedValue(upClick);
                }
                TextLabel.Text("▲", MathFunctions.paddedHV(PlayerScreens.buildCardModifier$default(base, false, (Action) upClick, null, null, null, composer, 6, 29), 8.0F, 2.0F), upColor, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262136);
                long downColor = colors.accent;
                boolean downInvalid = reorderBits == 8388608;
                Object downClick = composer.rememberedValue();
                if (downInvalid || downClick == empty) {
                    downClick = new ReorderClick(onReorder, (byte) 2);
                    composer.updateRememberedValue(downClick);
                }
                TextLabel.Text("▼", MathFunctions.paddedHV(PlayerScreens.buildCardModifier$default(base, false, (Action) downClick, null, null, null, composer, 6, 29), 8.0F, 2.0F), downColor, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262136);
                composer.endLayoutGroup(false);
            } else {
                composer.startGroup(-534576584);
                composer.endLayoutGroup(false);
            }
            // Closes the row node opened above, after its last child, the arrow group.
            composer.endLayoutGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ChannelRowRestore(name, group, isLocked, selected, reorderMode, onClick, onLongPress, onReorder, outlineRes, changed, defaults);
        }
    }

    /**
     * Full-screen group manager. It keeps the chosen group, the sheet target, a category value and
     * two dialog flags in remembered state. It passes them to the card content, then shows the
     * selection sheet, the new-group dialog or the reset confirmation on top, depending on that
     * state.
     */
    public static final void groupSettingsScreen(PlayerViewModel state, Action onClose, Composer composer, int changed) {
        composer.startRestartGroup(-405165245);
        int dirty = changed | (composer.changedInstance(state) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            AppColors colors = (AppColors) composer.consume(ThemeLocals.localColors);
            MutableState3 groups = UiHelpers.collectAsState(state.groupsFlow, composer);
            MutableState3 selectedGroupId = UiHelpers.collectAsState(state.selectedGroupFlow, composer);
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = CompositionEmpty.EMPTY;
            if (remembered == empty) {
                remembered = MathUtils.mutableStateOf(null);
                composer.updateRememberedValue(remembered);
            }
            MutableState3 selectedGroup = (MutableState3) remembered;
            // keep the chosen group only while it still exists, otherwise fall back to the first one
            String groupName = (String) selectedGroup.getValue();
            // A remembered name survives only while a group with that exact name is in the current
            // list, checked with `equals`. With groups [A, B] and a remembered C, the name is
            // dropped.
            if (groupName != null) {
                List groupList = (List) groups.getValue();
                boolean exists = false;
                if (groupList == null || !groupList.isEmpty()) {
                    for (Object candidate : groupList) {
                        if (((GroupState) candidate).name.equals(groupName)) {
                            exists = true;
                            break;
                        }
                    }
                }
                if (!exists) {
                    groupName = null;
                }
            }
            if (groupName == null) {
                // Without a valid choice the first group is used, so [A, B] with nothing chosen
                // gives A. An empty list leaves `groupName` null.
                GroupState first = (GroupState) ListHelpers.firstOrNull((List) groups.getValue());
                if (first != null) {
                    groupName = first.name;
                } else {
                    groupName = null;
                }
            }
            // Three more states are created once each in a fixed order: the sheet target (null
            // means no sheet), the settings category, and the add-group and reset-confirm flags,
            // which both start false.
            Object rememberedChannel = composer.rememberedValue();
            if (rememberedChannel == empty) {
                rememberedChannel = MathUtils.mutableStateOf(null);
                composer.updateRememberedValue(rememberedChannel);
            }
            MutableState3 settingsChannel = (MutableState3) rememberedChannel;
            Object rememberedCategory = composer.rememberedValue();
            if (rememberedCategory == empty) {
                rememberedCategory = MathUtils.mutableStateOf(null);
                composer.updateRememberedValue(rememberedCategory);
            }
            MutableState3 settingsCategory = (MutableState3) rememberedCategory;
            Object rememberedAddGroup = composer.rememberedValue();
            if (rememberedAddGroup == empty) {
                rememberedAddGroup = MathUtils.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedAddGroup);
            }
            MutableState3 addGroup = (MutableState3) rememberedAddGroup;
            Object rememberedConfirmReset = composer.rememberedValue();
            if (rememberedConfirmReset == empty) {
                rememberedConfirmReset = MathUtils.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedConfirmReset);
            }
            MutableState3 confirmReset = (MutableState3) rememberedConfirmReset;
            Object backAction = composer.rememberedValue();
            if (backAction == empty) {
                // Back handling is built once and captures onClose together with the category
                // state, so a back press is routed through both.
                backAction = new SwitchTask(onClose, settingsCategory, (byte) 1);
                composer.updateRememberedValue(backAction);
            }
            Composables.modalDismiss(false, (Action) backAction, composer, 0, 1);
            // The card fills the screen with 12 units of padding. Its content lambda receives
            // every state holder so that the screen's controls can change the flags and the target
            // read below.
            Closer.Card(MathFunctions.padded(Closer.fillParent(ModifierFactory.fillMaxSize), 12.0F), null,
                    ComposableLambdas.composableLambda(609845677, new GroupManagerScreen(colors, onClose, addGroup, confirmReset, settingsCategory, selectedGroupId, groups, groupName, state, selectedGroup, settingsChannel), composer),
                    composer, 3072);
            // A non-null target opens `selectionSheet` over the card. Its dismiss action captures
            // the sheet-target state, and its move callback is built from the category state.
            Argument sheetTarget = (Argument) settingsChannel.getValue();
            if (sheetTarget == null) {
                composer.startGroup(-1414685880);
                composer.endLayoutGroup(false);
            } else {
                composer.startGroup(-1414685879);
                Object dismissSheet = composer.rememberedValue();
                if (dismissSheet == empty) {
                    dismissSheet = new GroupAction(settingsChannel, (byte) 1);
                    composer.updateRememberedValue(dismissSheet);
                }
                Action dismissAction = (Action) dismissSheet;
                Object moveAction = composer.rememberedValue();
                if (moveAction == empty) {
                    moveAction = new CollapseAction(settingsCategory, (byte) 10);
                    composer.updateRememberedValue(moveAction);
                }
                // 24968 pre-fills the onClick (384) and onMove (24576) slots, plus bit 8 in the
                // state slot, and `dirty & 14` carries this screen's state slot. Defaults 8 omits
                // onManage, so the sheet shows no management entry.
                selectionSheet(state, sheetTarget, dismissAction, null, (Action2) moveAction, composer, 24968 | dirty & 14, 8);
                composer.endLayoutGroup(false);
            }
            // While the add-group flag is true, the standalone new-group dialog is shown, and its
            // close action captures that flag.
            if ((Boolean) addGroup.getValue()) {
                composer.startGroup(1478388941);
                Object closeAddGroup = composer.rememberedValue();
                if (closeAddGroup == empty) {
                    closeAddGroup = new GroupAction(addGroup, (byte) 2);
                    composer.updateRememberedValue(closeAddGroup);
                }
                // `dirty & 14` passes the state slot through, and 56 fills the remaining low bits
                // so that onClick's slot is not compared.
                newGroupButton(state, (Action) closeAddGroup, composer, dirty & 14 | 56);
            } else {
                composer.startGroup(-1414542721);
            }
            composer.endLayoutGroup(false);
            // While the reset flag is true, a two-entry confirmation is shown. Dismissing it and
            // choosing cancel both use actions that capture only the flag, with codes 3 and 4.
            if ((Boolean) confirmReset.getValue()) {
                composer.startGroup(1478391255);
                Object dismissReset = composer.rememberedValue();
                if (dismissReset == empty) {
                    dismissReset = new GroupAction(confirmReset, (byte) 3);
                    composer.updateRememberedValue(dismissReset);
                }
                Action dismissAction = (Action) dismissReset;
                // The reset action is the only one here that captures `state`, so it alone is
                // rebuilt when the view model changes.
                boolean resetInvalid = (dirty & 14) == 4 || composer.changedInstance(state);
                Object resetAction = composer.rememberedValue();
                if (resetInvalid || resetAction == empty) {
                    resetAction = new GroupSelectAction(state, confirmReset, (byte) 3);
                    composer.updateRememberedValue(resetAction);
                }
                Action confirmAction = (Action) resetAction;
                HttpResult confirmOption = new HttpResult("↺ Ja, zurücksetzen", confirmAction);
                Object cancelReset = composer.rememberedValue();
                if (cancelReset == empty) {
                    cancelReset = new GroupAction(confirmReset, (byte) 4);
                    composer.updateRememberedValue(cancelReset);
                }
                Action cancelAction = (Action) cancelReset;
                // 54 is 6|48, which pre-fills the title and onDismiss slots, so `optionList`
                // compares only the freshly built option list.
                optionList("Alle Anpassungen dieser Playlist zurücksetzen? Eigene Gruppen, ausgeblendete Sender und Sortierung gehen verloren.",
                        dismissAction, Composables.listOf(new HttpResult[]{confirmOption, new HttpResult("Abbrechen", cancelAction)}), composer, 54);
                composer.endLayoutGroup(false);
            } else {
                composer.startGroup(-1414246113);
                composer.endLayoutGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // `GroupRestore` code 5 restarts this screen, while code 6 is used by
            // `newGroupButton`. Both keep the raw `changed` value with the callback and the view
            // model.
            scope.block = new GroupRestore((byte) 5, changed, onClose, state);
        }
    }
}
