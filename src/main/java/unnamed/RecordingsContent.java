/*
 * Renders one part of a settings screen through a composer, with the tag byte choosing which part.
 * The recordings section shows status counts and per-entry actions; the others are a row of theme
 * chips, seven playback choice rows, or theme cards. Each branch reads the shared state value,
 * caches its click handlers in remembered slots and recreates a handler only when its keys change.
 * Each branch also emits layout nodes and balanced start/end groups. When the composer reports
 * that nothing needs to run, a branch skips its body with skipToGroupEnd.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Renders one of several settings sections, chosen by tag. The recordings state holds a different
 * payload per section: the recordings list for 0, a theme id string for 1 and the default branch,
 * and PerfSettings for 2.
 */
public final class RecordingsContent implements SuspendFunction3 {
    /**
     * The branch selector read by invoke. It is 0 for the three-argument constructor and
     * caller-supplied for the four-argument one; any value other than 0, 1 or 2 falls to the
     * theme-card branch.
     */
    public final byte tag;
    /**
     * Source of the recording availability check and the upload flows, and the object handed to
     * every action, effect and setting handler created here.
     */
    public final PlayerViewModel settings;
    /**
     * Supplies hintColor and textColor for all text drawn here. Despite the parameter name, it is
     * an AppTheme.
     */
    public final AppTheme channel;
    /**
     * One state value shared by all branches, cast differently per branch. Casting it to the wrong
     * type for the chosen tag would throw a ClassCastException.
     */
    public final StateValue recordings;

    /**
     * Always sets tag 0, so instances built this way render the recordings section. Note that the
     * parameter order differs from the four-argument constructor.
     */
    public RecordingsContent(AppTheme channel, PlayerViewModel settings, MutableStateValue recordings) {
        tag = 0;
        this.settings = settings;
        this.channel = channel;
        this.recordings = recordings;
    }

    /**
     * The scope argument is unused. composerArg must be a UiComposer and changedArg an Integer,
     * because every branch casts them.
     */
    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        byte tag = this.tag;
        Arrangements start = Arrangements.start;
        NodeConstructor nodeFactory = NodeFactories.layoutNode;
        UnitObject unit = UnitObject.UNIT;
        Object empty = Marker.EMPTY;
        AppTheme channel = this.channel;
        StateValue recordings = this.recordings;
        PlayerViewModel settings = this.settings;
        switch (tag) {
            case 0:
                {
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    // The second argument is false only when bit 4 (value 16) is set and bit 0 is
                    // clear. For example, changed = 16 gives false while 17 or 0 give true. If
                    // shouldExecute returns false, the whole body is replaced by skipToGroupEnd.
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // Whether the recordings panel is open.
                        Object dialogState = composer.rememberedValue();
                        // On the first pass the slot holds Marker.EMPTY, so the state is created
                        // once with FALSE and stored. Later passes reuse the same object. The
                        // remembered slots are read in call order, so these rememberedValue calls
                        // must run in the same sequence on every pass.
                        if (dialogState == empty) {
                            dialogState = MathUtils.mutableStateOf(Boolean.FALSE);
                            composer.updateRememberedValue(dialogState);
                        }
                        MutableStateValue showDialog = (MutableStateValue) dialogState;
                        // The button label depends on whether recording is available, but the
                        // button is shown and clickable in both cases.
                        String label = settings.isRecordingAvailable() ? "\ud83d\udcfc Aufnahmen \u2026"
                                : "\ud83d\udcfc Aufnahmen (ben\u00f6tigt Foxfin)";
                        // The opening handler is keyed on nothing, so it is built once and kept
                        // for as long as this group lives.
                        Object openAction = composer.rememberedValue();
                        if (openAction == empty) {
                            openAction = new StateAction(showDialog, (byte) 11);
                            composer.updateRememberedValue(openAction);
                        }
                        ScreenComposables.actionButton(label, false, null, (Action) openAction, composer, 3072, 6);
                        // Both branches open a replace group with its own key, and the endGroup
                        // after the if/else closes whichever one was opened. This keeps the slot
                        // layout consistent when the panel toggles.
                        if ((Boolean) showDialog.getValue()) {
                            composer.startReplaceGroup(-1534977502);
                            // The confirm handler is rebuilt whenever a different settings
                            // instance arrives. The dismiss handler below is built only once,
                            // although both are built with the same showDialog and tag 12.
                            boolean settingsChanged = composer.changedInstance(settings);
                            Object confirmAction = composer.rememberedValue();
                            if (settingsChanged || confirmAction == empty) {
                                confirmAction = new StateAction(showDialog, (byte) 12);
                                composer.updateRememberedValue(confirmAction);
                            }
                            Action onConfirm = (Action) confirmAction;
                            Object dismissAction = composer.rememberedValue();
                            if (dismissAction == empty) {
                                dismissAction = new StateAction(showDialog, (byte) 12);
                                composer.updateRememberedValue(dismissAction);
                            }
                            ScreenComposables.recordingsPanel(settings, onConfirm, (Action) dismissAction, composer, 392);
                        } else {
                            composer.startReplaceGroup(-339533530);
                        }
                        composer.endGroup(false);
                        // The hint is shown only for an empty list. An empty else group keeps the
                        // group structure the same in both cases.
                        if (((List) recordings.getValue()).isEmpty()) {
                            composer.startReplaceGroup(-1534972345);
                            TextComposables.text("Keine. Im EPG eine kommende Sendung w\u00e4hlen \u2192 Erinnern/Aufnehmen.", null,
                                    channel.hintColor, StateHelpers.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                    composer, 24582, 0, 262122);
                        } else {
                            composer.startReplaceGroup(-339399610);
                        }
                        composer.endGroup(false);
                        // Keeps only entries whose type is "record". Other entries, such as
                        // reminders, are excluded from the counts below but still listed in the
                        // rows.
                        Iterable allEntries = (List) recordings.getValue();
                        ArrayList recordingsOnly = new ArrayList<>();
                        for (Object item : allEntries) {
                            if (Intrinsics2.areEqual(((RecordingInfo) item).type, "record")) {
                                recordingsOnly.add(item);
                            }
                        }
                        // Both flows are collected as state, so new upload states or messages
                        // cause this section to be recomposed.
                        StateValue uploadStates = StateHelpers.collectAsState(settings.uploadStates, composer);
                        StateValue uploadMessage = StateHelpers.collectAsState(settings.uploadMessage, composer);
                        // The effect object is rebuilt when settings changes, but launchedEffect
                        // is keyed on unit, a fixed value.
                        boolean effectChanged = composer.changedInstance(settings);
                        Object effect = composer.rememberedValue();
                        if (effectChanged || effect == empty) {
                            effect = new ValueLambda((byte) 0, null, settings);
                            composer.updateRememberedValue(effect);
                        }
                        Intrinsics2.launchedEffect((SuspendFunction2) effect, composer, unit);
                        String message = (String) uploadMessage.getValue();
                        // A null message opens an empty group so the group count matches the
                        // non-null case.
                        if (message == null) {
                            composer.startReplaceGroup(-339189710);
                        } else {
                            composer.startReplaceGroup(-339189709);
                            TextComposables.text(message, null, channel.hintColor, StateHelpers.sp(12), null, null, 0L,
                                    null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                        }
                        composer.endGroup(false);
                        // The summary line appears only when at least one recording exists. The
                        // two loops split recordingsOnly into entries whose state is "fertig" and
                        // all others, so finished + pending equals its size. For example, states
                        // fertig, fertig and laufend give 2 and 1.
                        if (!recordingsOnly.isEmpty()) {
                            composer.startReplaceGroup(-1534959436);
                            int finished;
                            if (recordingsOnly.isEmpty()) {
                                finished = 0;
                            } else {
                                int size = recordingsOnly.size();
                                finished = 0;
                                int index = 0;
                                while (index < size) {
                                    Object item = recordingsOnly.get(index);
                                    index++;
                                    // The pre-increment is tested against zero so that a count
                                    // wrapping past Integer.MAX_VALUE throws instead of going
                                    // negative.
                                    if (Intrinsics2.areEqual(((RecordingInfo) item).state, "fertig") && ++finished < 0) {
                                        throw new ArithmeticException("Count overflow has happened.");
                                    }
                                }
                            }
                            int pending;
                            if (recordingsOnly.isEmpty()) {
                                pending = 0;
                            } else {
                                int size = recordingsOnly.size();
                                pending = 0;
                                int index = 0;
                                while (index < size) {
                                    Object item = recordingsOnly.get(index);
                                    index++;
                                    if (!Intrinsics2.areEqual(((RecordingInfo) item).state, "fertig") && ++pending < 0) {
                                        throw new ArithmeticException("Count overflow has happened.");
                                    }
                                }
                            }
                            // The two counts are merged with the three text pieces by
                            // StringConcat.withTwoInts into one hint line.
                            TextComposables.text(StringConcat.withTwoInts(finished, pending, "Aufnahmen: ", " fertig \u00b7 ",
                                    " geplant/laufend \u00b7 Tipp: langes OK auf eine Sendung im EPG nimmt direkt auf."),
                                    null, channel.hintColor, StateHelpers.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0,
                                    null, composer, 24576, 0, 262122);
                        } else {
                            composer.startReplaceGroup(-338894682);
                        }
                        composer.endGroup(false);
                        // This group wraps every row and is closed right after the loop. Rows
                        // cover all entries, not only recordings.
                        composer.startReplaceGroup(-1534949104);
                        List entries = (List) recordings.getValue();
                        Object firstKey = composer.rememberedValue();
                        if (firstKey == empty) {
                            // Both sort selectors are built once and never rebuilt, since they
                            // capture nothing from this pass.
                            firstKey = new SortSelector((byte) 7);
                            composer.updateRememberedValue(firstKey);
                        }
                        Callback1 primarySort = (Callback1) firstKey;
                        Object secondKey = composer.rememberedValue();
                        if (secondKey == empty) {
                            secondKey = new SortSelector((byte) 8);
                            composer.updateRememberedValue(secondKey);
                        }
                        // Rows follow the order produced by sortedWith using the comparator built
                        // from the two remembered selectors.
                        for (RecordingInfo entry : (List<RecordingInfo>) CollectionUtils.sortedWith(entries,
                                ComparatorUtils.compareBy(primarySort, (Callback1) secondKey))) {
                            // Each row is a reusable layout node. It is created when the composer
                            // is inserting and reused otherwise. The node is then given its
                            // measure policy, locals and key hash, then finished, and only then
                            // given its modifier.
                            RowPolicy rowPolicy = RowLayout.measurePolicy(start, LayoutConstants.centerVertically, composer, 48);
                            long keyHash = composer.compoundKeyHash;
                            // Folds the 64-bit key hash into an int by XOR-ing its high and low
                            // halves. For example, 0x0000000100000002 becomes 1 ^ 2 = 3.
                            int hash = (int) (keyHash ^ keyHash >>> 32);
                            LocalsMap locals = composer.currentLocals();
                            BaseModifier modifier = BaseModifier.INSTANCE;
                            UiModifier rowModifier = ModifierUtils.materialize(composer, modifier);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(LayoutConstants.setMeasurePolicy, composer, rowPolicy);
                            NodeUpdater.set(LayoutConstants.setLocals, composer, locals);
                            NodeUpdater.set(LayoutConstants.setKeyHash, composer, hash);
                            NodeUpdater.finish(composer);
                            NodeUpdater.set(LayoutConstants.setModifier, composer, rowModifier);
                            String type = entry.type;
                            String status = entry.state;
                            // Entries of type "record" get a record icon; every other type gets a
                            // bell.
                            String icon = Intrinsics2.areEqual(type, "record") ? "\u23fa " : "\ud83d\udd14 ";
                            String time = ScreenComposables.formatTime(entry.start);
                            String channelName = entry.channelName;
                            String title = entry.title;
                            String line = StringConcat.builderOf(icon, time, " ", channelName, " \u00b7 ").append(title)
                                    .append(" \u00b7 ").append(status).toString();
                            long textColor = channel.textColor;
                            long fontSize = StateHelpers.sp(14);
                            // Weight 1.0 with fill set to true lets the description text take the
                            // row's remaining width, leaving the buttons to the right.
                            WeightModifier weight = new WeightModifier(1.0F, true);
                            // Both changedInstance calls run because | does not short-circuit.
                            // This matters because each call consumes its own comparison in the
                            // composer.
                            boolean entryChanged = composer.changedInstance(entry) | composer.changedInstance(settings);
                            Object openEntry = composer.rememberedValue();
                            if (entryChanged || openEntry == empty) {
                                openEntry = new FinishedRecordingAction(entry, settings);
                                composer.updateRememberedValue(openEntry);
                            }
                            TextComposables.text(line, ModifierUtils.padding(ScreenComposables.focusClickable(weight, false,
                                    (Action) openEntry, null, null, null, composer, 0, 29), 8.0F), textColor, fontSize, null,
                                    null, 0L, null, 0L, 2, false, 1, 0, null, composer, 24576, 24960, 241640);
                            // Upload controls appear only for finished recordings when recording
                            // is available. Otherwise an empty group keeps the slot layout stable.
                            if (Intrinsics2.areEqual(entry.type, "record") && Intrinsics2.areEqual(status, "fertig")
                                    && settings.isRecordingAvailable()) {
                                composer.startReplaceGroup(-631578496);
                                // Looks up the upload state by entry id. When there is none, the
                                // label falls back to the upload prompt and the
                                // upload-and-delete-local button is offered as well.
                                String uploadState = (String) ((Map) uploadStates.getValue()).get(entry.id);
                                String uploadLabel = uploadState == null ? "\u21ea Hochladen" : uploadState;
                                long uploadColor = channel.hintColor;
                                boolean uploadChanged = composer.changedInstance(settings) | composer.changedInstance(entry);
                                Object uploadAction = composer.rememberedValue();
                                if (uploadChanged || uploadAction == empty) {
                                    uploadAction = new FinishedRecordingAction(settings, entry, (byte) 2);
                                    composer.updateRememberedValue(uploadAction);
                                }
                                TextComposables.text(uploadLabel, ModifierUtils.padding(ScreenComposables.focusClickable(
                                        modifier, false, (Action) uploadAction, null, null, null, composer, 6, 29), 8.0F),
                                        uploadColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                                        262136);
                                // The button that uploads and deletes the local copy is offered
                                // only before any upload state exists for this entry.
                                if (uploadState == null) {
                                    composer.startReplaceGroup(-631351607);
                                    long deleteLocalColor = channel.hintColor;
                                    boolean deleteLocalChanged = composer.changedInstance(settings)
                                            | composer.changedInstance(entry);
                                    Object deleteLocalAction = composer.rememberedValue();
                                    if (deleteLocalChanged || deleteLocalAction == empty) {
                                        deleteLocalAction = new FinishedRecordingAction(settings, entry, (byte) 3);
                                        composer.updateRememberedValue(deleteLocalAction);
                                    }
                                    TextComposables.text("\u21ea + lokal l\u00f6schen",
                                            ModifierUtils.padding(ScreenComposables.focusClickable(modifier, false,
                                                    (Action) deleteLocalAction, null, null, null, composer, 6, 29), 8.0F),
                                            deleteLocalColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                                            6, 0, 262136);
                                    composer.endGroup(false);
                                } else {
                                    // An upload that is not yet done can be cancelled.
                                    if (!StringChecks.startsWith(uploadState, "\u2713", false)) {
                                        composer.startReplaceGroup(-631160058);
                                        long cancelColor = channel.hintColor;
                                        boolean cancelChanged = composer.changedInstance(settings)
                                                | composer.changedInstance(entry);
                                        Object cancelAction = composer.rememberedValue();
                                        if (cancelChanged || cancelAction == empty) {
                                            cancelAction = new FinishedRecordingAction(settings, entry, (byte) 4);
                                            composer.updateRememberedValue(cancelAction);
                                        }
                                        TextComposables.text("\u2715 Abbrechen",
                                                ModifierUtils.padding(ScreenComposables.focusClickable(modifier, false,
                                                        (Action) cancelAction, null, null, null, composer, 6, 29), 8.0F),
                                                cancelColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                                                6, 0, 262136);
                                    } else {
                                        composer.startReplaceGroup(-631050504);
                                    }
                                    composer.endGroup(false);
                                }
                                composer.endGroup(false);
                            } else {
                                composer.startReplaceGroup(-631032648);
                                composer.endGroup(false);
                            }
                            // Every row ends with a delete button, regardless of entry type or
                            // state.
                            long deleteColor = channel.hintColor;
                            boolean deleteChanged = composer.changedInstance(settings) | composer.changedInstance(entry);
                            Object deleteAction = composer.rememberedValue();
                            if (deleteChanged || deleteAction == empty) {
                                deleteAction = new FinishedRecordingAction(settings, entry, (byte) 0);
                                composer.updateRememberedValue(deleteAction);
                            }
                            TextComposables.text("L\u00f6schen", ModifierUtils.padding(ScreenComposables.focusClickable(
                                    modifier, false, (Action) deleteAction, null, null, null, composer, 6, 29), 8.0F),
                                    deleteColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262136);
                            // Passing true closes the row's node group that was opened by
                            // startReusableNode.
                            composer.endGroup(true);
                        }
                        composer.endGroup(false);
                        // The list is read again here, after the rows have been emitted.
                        List entriesAfter = (List) recordings.getValue();
                        // Offer the clear button only when at least one entry is finished.
                        clearFinished: {
                            noneFinished: {
                                // A non-empty list is scanned until the first entry with state
                                // "fertig". If one is found, the clear button is emitted and the
                                // empty-group start below is skipped. If none is found, or the
                                // list is empty, control reaches the empty group instead, and the
                                // endGroup after this block closes either group.
                                if (entriesAfter == null || !entriesAfter.isEmpty()) {
                                    Iterator iterator = entriesAfter.iterator();
                                    do {
                                        if (!iterator.hasNext()) {
                                            break noneFinished;
                                        }
                                    } while (!Intrinsics2.areEqual(((RecordingInfo) iterator.next()).state, "fertig"));
                                    composer.startReplaceGroup(-1534909168);
                                    // changed(recordings) compares the state object itself, while
                                    // changedInstance(settings) compares the settings instance.
                                    // The clear handler is rebuilt when either one differs.
                                    boolean clearChanged = composer.changed(recordings) | composer.changedInstance(settings);
                                    Object clearAction = composer.rememberedValue();
                                    if (clearChanged || clearAction == empty) {
                                        clearAction = new IntroCallback(recordings, settings, (byte) 15);
                                        composer.updateRememberedValue(clearAction);
                                    }
                                    ScreenComposables.actionButton("Alle fertigen Eintr\u00e4ge l\u00f6schen", false, null,
                                            (Action) clearAction, composer, 6, 6);
                                    break clearFinished;
                                }
                            }
                            composer.startReplaceGroup(-337432474);
                        }
                        composer.endGroup(false);
                        TextComposables.text("Aufnahmen funktionieren f\u00fcr direkte TS-/HTTP-Streams; HLS/DASH und FOX Live-TV (Shop) werden nicht aufgezeichnet.",
                                null, channel.hintColor, StateHelpers.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 24582, 0, 262122);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    // The four node setters are loaded once because both the outer row and every
                    // chip node use them.
                    NodeSetter setModifier = LayoutConstants.setModifier;
                    NodeSetter setKeyHash = LayoutConstants.setKeyHash;
                    NodeSetter setLocals = LayoutConstants.setLocals;
                    NodeSetter setMeasurePolicy = LayoutConstants.setMeasurePolicy;
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // The outer row spaces its chips 10 units apart and aligns them to the
                        // top. Each chip is its own nested row node.
                        RowPolicy rowPolicy = RowLayout.measurePolicy(new SpacedArrangement(10.0F,
                                new AlignmentLambda((byte) 22)), LayoutConstants.top, composer, 6);
                        long keyHash = composer.compoundKeyHash;
                        LocalsMap locals = composer.currentLocals();
                        BaseModifier modifier = BaseModifier.INSTANCE;
                        UiModifier rowModifier = ModifierUtils.materialize(composer, modifier);
                        composer.startReusableNode();
                        int hash = (int) (keyHash ^ keyHash >>> 32);
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
                        NodeUpdater.set(setLocals, composer, locals);
                        NodeUpdater.set(setKeyHash, composer, hash);
                        NodeUpdater.finish(composer);
                        NodeUpdater.set(setModifier, composer, rowModifier);
                        composer.startReplaceGroup(-508088633);
                        for (AppTheme theme : (List<AppTheme>) Themes.ALL) {
                            // A chip is marked selected when its theme id equals the stored
                            // string. If no theme matches, none is selected.
                            boolean selected = theme.id.equals((String) recordings.getValue());
                            // The select handler is rebuilt per theme when either the settings
                            // instance or the theme instance changes.
                            boolean themeChanged = composer.changedInstance(settings) | composer.changedInstance(theme);
                            Object selectAction = composer.rememberedValue();
                            if (themeChanged || selectAction == empty) {
                                selectAction = new ThemeSelectAction(settings, theme, (byte) 0);
                                composer.updateRememberedValue(selectAction);
                            }
                            // Applies the clickable focus behaviour before padding, so the 10 by 8
                            // padding sits inside the clickable area.
                            UiModifier itemModifier = ModifierUtils.paddingSymmetric(ScreenComposables.focusClickable(
                                    modifier, selected, (Action) selectAction, null, null, null, composer, 6, 28), 10.0F,
                                    8.0F);
                            RowPolicy itemPolicy = RowLayout.measurePolicy(start, LayoutConstants.centerVertically, composer, 48);
                            long itemKeyHash = composer.compoundKeyHash;
                            LocalsMap itemLocals = composer.currentLocals();
                            UiModifier materialized = ModifierUtils.materialize(composer, itemModifier);
                            composer.startReusableNode();
                            int itemHash = (int) (itemKeyHash ^ itemKeyHash >>> 32);
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(setMeasurePolicy, composer, itemPolicy);
                            NodeUpdater.set(setLocals, composer, itemLocals);
                            NodeUpdater.set(setKeyHash, composer, itemHash);
                            NodeUpdater.finish(composer);
                            NodeUpdater.set(setModifier, composer, materialized);
                            // An 18-unit circle filled with the theme's primary colour, followed
                            // by an 8-unit gap and the theme name.
                            BoxLayout.box(Backgrounds.color(ClipUtils.clip(SizeModifiers.size(modifier, 18.0F), Shapes.CIRCLE),
                                    theme.primaryColor, Intrinsics2.rectangleShape), composer, 0);
                            FlowUtils.spacer(composer, SizeModifiers.width(modifier, 8.0F));
                            TextComposables.text(theme.name, null, channel.textColor, 0L, null, null, 0L, null, 0L, 0, false,
                                    0, 0, null, composer, 0, 0, 262138);
                            // Passing true closes this chip's node; the endGroup calls after the
                            // loop close the replace group and then the outer row node.
                            composer.endGroup(true);
                        }
                        composer.endGroup(false);
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    // Playback and recording preferences. Here recordings holds PerfSettings.
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // Each setting is turned into its string form so it can be matched against
                        // the option keys. For example, seekBackSec 10 becomes "10", which matches
                        // the "10 s" option.
                        String rewind = String.valueOf(((PerfSettings) recordings.getValue()).seekBackSec);
                        List rewindOptions = SettingsComposables.listOf(new OptionPair[]{new OptionPair("5", "5 s"),
                                new OptionPair("10", "10 s"), new OptionPair("15", "15 s"), new OptionPair("30", "30 s")});
                        // Each of the seven handlers uses its own SettingUpdate tag, from 8 to 14.
                        // A handler is rebuilt when the settings instance or the state object
                        // changes.
                        boolean rewindChanged = composer.changedInstance(settings) | composer.changed(recordings);
                        Object onRewind = composer.rememberedValue();
                        if (rewindChanged || onRewind == empty) {
                            onRewind = new SettingUpdate(settings, recordings, (byte) 8);
                            composer.updateRememberedValue(onRewind);
                        }
                        SettingsComposables.choiceRow("Zur\u00fcckspulen (kurz, \u25c0)", rewind, rewindOptions,
                                (Callback1) onRewind, composer, 390);
                        String forward = String.valueOf(((PerfSettings) recordings.getValue()).seekFwdSec);
                        List forwardOptions = SettingsComposables.listOf(new OptionPair[]{new OptionPair("10", "10 s"),
                                new OptionPair("15", "15 s"), new OptionPair("30", "30 s"), new OptionPair("60", "60 s")});
                        boolean forwardChanged = composer.changedInstance(settings) | composer.changed(recordings);
                        Object onForward = composer.rememberedValue();
                        if (forwardChanged || onForward == empty) {
                            onForward = new SettingUpdate(settings, recordings, (byte) 9);
                            composer.updateRememberedValue(onForward);
                        }
                        SettingsComposables.choiceRow("Vorspulen (kurz, \u25b6)", forward, forwardOptions,
                                (Callback1) onForward, composer, 390);
                        String longJump = String.valueOf(((PerfSettings) recordings.getValue()).seekLongSec);
                        List longJumpOptions = SettingsComposables.listOf(new OptionPair[]{new OptionPair("60", "1 min"),
                                new OptionPair("300", "5 min"), new OptionPair("600", "10 min")});
                        boolean longJumpChanged = composer.changedInstance(settings) | composer.changed(recordings);
                        Object onLongJump = composer.rememberedValue();
                        if (longJumpChanged || onLongJump == empty) {
                            onLongJump = new SettingUpdate(settings, recordings, (byte) 10);
                            composer.updateRememberedValue(onLongJump);
                        }
                        SettingsComposables.choiceRow("Langer Sprung (\u23ea/\u23e9-Tasten)", longJump, longJumpOptions,
                                (Callback1) onLongJump, composer, 390);
                        String catchupLead = String.valueOf(((PerfSettings) recordings.getValue()).catchupOffsetMin);
                        List catchupOptions = SettingsComposables.listOf(new OptionPair[]{
                                new OptionPair("0", "P\u00fcnktlich"), new OptionPair("1", "1 min"),
                                new OptionPair("3", "3 min"), new OptionPair("5", "5 min")});
                        boolean catchupChanged = composer.changedInstance(settings) | composer.changed(recordings);
                        Object onCatchup = composer.rememberedValue();
                        if (catchupChanged || onCatchup == empty) {
                            onCatchup = new SettingUpdate(settings, recordings, (byte) 11);
                            composer.updateRememberedValue(onCatchup);
                        }
                        SettingsComposables.choiceRow("Catch-up fr\u00fcher starten", catchupLead, catchupOptions,
                                (Callback1) onCatchup, composer, 390);
                        String leadTime = String.valueOf(((PerfSettings) recordings.getValue()).recPreMin);
                        List leadOptions = SettingsComposables.listOf(new OptionPair[]{new OptionPair("0", "0"),
                                new OptionPair("1", "1 min"), new OptionPair("3", "3 min"), new OptionPair("5", "5 min")});
                        boolean leadChanged = composer.changedInstance(settings) | composer.changed(recordings);
                        Object onLead = composer.rememberedValue();
                        if (leadChanged || onLead == empty) {
                            onLead = new SettingUpdate(settings, recordings, (byte) 12);
                            composer.updateRememberedValue(onLead);
                        }
                        SettingsComposables.choiceRow("Aufnahme-Vorlauf", leadTime, leadOptions, (Callback1) onLead,
                                composer, 390);
                        String tailTime = String.valueOf(((PerfSettings) recordings.getValue()).recPostMin);
                        List tailOptions = SettingsComposables.listOf(new OptionPair[]{new OptionPair("0", "0"),
                                new OptionPair("2", "2 min"), new OptionPair("5", "5 min"), new OptionPair("10", "10 min")});
                        boolean tailChanged = composer.changedInstance(settings) | composer.changed(recordings);
                        Object onTail = composer.rememberedValue();
                        if (tailChanged || onTail == empty) {
                            onTail = new SettingUpdate(settings, recordings, (byte) 13);
                            composer.updateRememberedValue(onTail);
                        }
                        SettingsComposables.choiceRow("Aufnahme-Nachlauf", tailTime, tailOptions, (Callback1) onTail,
                                composer, 390);
                        // The storage location is already a string, so it is passed through
                        // unchanged to match "intern" or "extern".
                        String storage = ((PerfSettings) recordings.getValue()).recLocation;
                        List storageOptions = SettingsComposables.listOf(new OptionPair[]{
                                new OptionPair("intern", "Intern"),
                                new OptionPair("extern", "USB/SD (falls vorhanden)")});
                        boolean storageChanged = composer.changedInstance(settings) | composer.changed(recordings);
                        Object onStorage = composer.rememberedValue();
                        if (storageChanged || onStorage == empty) {
                            onStorage = new SettingUpdate(settings, recordings, (byte) 14);
                            composer.updateRememberedValue(onStorage);
                        }
                        SettingsComposables.choiceRow("Speicherort", storage, storageOptions, (Callback1) onStorage,
                                composer, 390);
                        TextComposables.text("Aufnahmen speichern den Original-Stream (beste Qualit\u00e4t, keine Umwandlung). Vorlauf gilt f\u00fcr neu geplante Aufnahmen.",
                                null, channel.hintColor, StateHelpers.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 24582, 0, 262122);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // Unlike the chip row, these cards are emitted directly in the caller's
                        // group, with no outer node or replace group around the loop.
                        for (AppTheme theme : (List<AppTheme>) Themes.ALL) {
                            BaseModifier modifier = BaseModifier.INSTANCE;
                            // Each card is 150 units wide and padded by 10 inside its clickable
                            // area. Its contents are laid out as a column.
                            UiModifier cardWidth = SizeModifiers.width(modifier, 150.0F);
                            boolean selected = theme.id.equals((String) recordings.getValue());
                            boolean themeChanged = composer.changedInstance(settings) | composer.changedInstance(theme);
                            Object selectAction = composer.rememberedValue();
                            if (themeChanged || selectAction == empty) {
                                // Card handlers use ThemeSelectAction tag 1, while the chips in
                                // tag 1's branch use tag 0.
                                selectAction = new ThemeSelectAction(settings, theme, (byte) 1);
                                composer.updateRememberedValue(selectAction);
                            }
                            UiModifier cardModifier = ModifierUtils.padding(ScreenComposables.focusClickable(cardWidth,
                                    selected, (Action) selectAction, null, null, null, composer, 6, 28), 10.0F);
                            ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, LayoutConstants.start,
                                    composer, 0);
                            long keyHash = composer.compoundKeyHash;
                            int hash = (int) (keyHash ^ keyHash >>> 32);
                            LocalsMap locals = composer.currentLocals();
                            UiModifier materialized = ModifierUtils.materialize(composer, cardModifier);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(LayoutConstants.setMeasurePolicy, composer, columnPolicy);
                            NodeUpdater.set(LayoutConstants.setLocals, composer, locals);
                            NodeUpdater.set(LayoutConstants.setKeyHash, composer, hash);
                            NodeUpdater.finish(composer);
                            NodeUpdater.set(LayoutConstants.setModifier, composer, materialized);
                            // The preview fills the card's width, is 46 units tall and is clipped
                            // to corners rounded by 8.
                            UiModifier preview = ClipUtils.clip(SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier,
                                    1.0F), 46.0F), Shapes.rounded(8.0F));
                            long secondaryColor = theme.secondaryColor;
                            ColorValue firstColor = new ColorValue(secondaryColor);
                            long primaryColor = theme.primaryColor;
                            List colors = SettingsComposables.listOf(new ColorValue[]{firstColor, new ColorValue(primaryColor)});
                            // Packed float offsets: gradient from (0, 0) to (infinity, 0).
                            long startX = Float.floatToRawIntBits(0.0F);
                            // X goes in the high 32 bits and Y in the low 32 bits. The mask stops
                            // a negative int from sign-extending over the high half. Since 0.0f
                            // has raw bits 0, startOffset is 0, and the end packs the infinity
                            // bits 0x7f800000 into the high half.
                            long startOffset = Float.floatToRawIntBits(0.0F) & 0xffffffffL | startX << 32;
                            long endX = Float.floatToRawIntBits(Float.POSITIVE_INFINITY);
                            int endY = Float.floatToRawIntBits(0.0F);
                            BoxLayout.box(Backgrounds.brush(preview, new GradientBrush(startOffset,
                                    endX << 32 | endY & 0xffffffffL, colors)), composer, 0);
                            // A 6-unit vertical gap separates the gradient preview from the theme
                            // name.
                            FlowUtils.spacer(composer, SizeModifiers.height(modifier, 6.0F));
                            TextComposables.text(theme.name, null, channel.textColor, 0L, FontWeights.heading, null, 0L,
                                    null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262074);
                            // Closes the card's column node that was opened by startReusableNode.
                            composer.endGroup(true);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Lets callers pick any branch via tag. Fields are assigned directly, so the same state object
     * is read with the type that branch expects.
     */
    public RecordingsContent(PlayerViewModel settings, MutableStateValue recordings, AppTheme channel, byte tag) {
        this.tag = tag;
        this.settings = settings;
        this.recordings = recordings;
        this.channel = channel;
    }
}
