/*
 * Builds the player's screens as composable functions: the wide and compact home layouts, the
 * programme guide with its channel rows and programme cells, the full-screen player with its
 * overlays and dialogs, and smaller pieces such as chips, list rows, the statistics overlay and
 * the timeshift bar. Every screen reads its data by collecting flows of one shared PlayerViewModel
 * into state, and sends user input back through small remembered action objects. Each composable
 * opens a restart group and skips its body when its change bits report every parameter unchanged.
 * At the end it gives the composer one of the Recompose classes below, so the call can be run
 * again with the same arguments. buildCardModifier is the shared focus, tint, border and click
 * wrapper for rows, chips and buttons, and formatTime is the shared clock formatter.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

/**
 * Holds only static members; being abstract, the class cannot be instantiated directly.
 */
public abstract class PlayerScreens {

    /**
     * Composition-local key that MainScreen uses to provide its onSearch action and that
     * NowPlayingPanel consumes for its search button. The action therefore reaches the panel
     * without being passed to MainContent or to the layouts that build the panel.
     */
    public static final ItemStyle cardPadding;
    /**
     * One formatter shared by every formatTime call. It prints 24-hour hours and minutes in the
     * device's default time zone, so quarter past eight in the evening comes out as "20:15".
     */
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.GERMANY);

    static {
        StyleParams styleParams = new StyleParams((byte) 20);
        cardPadding = new ItemStyle(styleParams, (byte) 1);
    }

    /**
     * Returns the modifier chain that cards, rows, chips and buttons share: padding and a
     * background tint, a border, and a click handler, all driven by a focus state remembered per
     * call site. The interaction holder remembered here feeds both the focus state and the click
     * modifier, so focus changes recolour the card. $changed carries one three-bit slot per
     * parameter above bit 0, and $default carries one bit per defaultable parameter. Callers shift
     * their own slots into these positions before calling.
     */
    public static final UiModifier buildCardModifier(
            UiModifier baseModifier,
            boolean isFavorite,
            Action onClickAction,
            Action onLongClickAction,
            Dp cardWidth,
            Action onFocusAction,
            Composer composer,
            int $changed,
            int $default) {

        // getClass() on an argument throws NullPointerException at entry when it is null, so
        // baseModifier and onClickAction must be supplied.
        baseModifier.getClass();
        onClickAction.getClass();

        // Bits of $default pick the defaulted arguments: 1 sets isFavorite to false, 4 sets
        // onLongClickAction to null, 8 sets cardWidth to dp(8), and 16 sets onFocusAction to null;
        // onClickAction, bit 2, has no default. Example: 29 = 1+4+8+16 resets all four, as
        // NowPlayingPanel's buttons pass, while ProgrammeCell passes 1 and keeps its own width and
        // actions.
        if ((1 & $default) != 0) {
            isFavorite = false;
        }
        if ((4 & $default) != 0) {
            onLongClickAction = null;
        }
        if ((8 & $default) != 0) {
            cardWidth = DpFactory.dp(8.0f);
        }
        if ((16 & $default) != 0) {
            onFocusAction = null;
        }

        // Theme colours come from the composition; accent drives every tint and border chosen
        // below.
        AppColors appColors = (AppColors) composer.consume(Locals.colors);

        // The holder is created only while the slot still holds the EMPTY sentinel, that is on
        // first composition. After that the same instance is reused for as long as the card stays
        // in composition.
        Object rememberedSource = composer.rememberedValue();
        Marker sentinel = Sentinel.EMPTY;
        if (rememberedSource == sentinel) {
            rememberedSource = new KeyValue2();
            composer.updateRememberedValue(rememberedSource);
        }
        KeyValue2 onFocusStateHolder = (KeyValue2) rememberedSource;

        // Boolean state derived from the holder. The casts below expect a non-null Boolean, and
        // getClass() makes a null fail here rather than later.
        StateValue focusState = MetadataKeysHelper.rememberState(onFocusStateHolder, composer, 6);
        Boolean isFocused = (Boolean) focusState.getValue();
        isFocused.getClass();

        // TrackingEffect is rebuilt when the focus state object changed or when onLongClickAction
        // did. The caller's slot (bits 10 to 12, mask 7168) can already report "different" (2048).
        // If the slot is empty, composer.changed is asked instead, and a slot reporting "same"
        // (1024) skips both tests.
        boolean focusStateChanged = composer.changed(focusState);
        boolean shouldLaunch = ((($changed & 7168) ^ 3072) > 2048 && composer.changed(onLongClickAction)
                || ($changed & 3072) == 2048) | focusStateChanged;
        Object launchedEffectState = composer.rememberedValue();
        if (shouldLaunch || launchedEffectState == sentinel) {
            // A new instance captures the current onLongClickAction and focusState; otherwise the
            // remembered one keeps running with the values it was built with.
            launchedEffectState = new TrackingEffect(onLongClickAction, focusState, null, (byte) 4);
            composer.updateRememberedValue(launchedEffectState);
        }

        // The effect is launched with isFocused as its key, so each gain or loss of focus hands it
        // a new key.
        Equality.LaunchedEffect((SuspendFunction2) launchedEffectState, composer, isFocused);

        // A spring spec is built from 0.6 and 500. If the helper returns the shared DEFAULT
        // instance, a spec with threshold 0.01 is remembered instead and rebuilt only when that
        // threshold changes.
        SpringAnim animSpec = TrustResult.floatAnim(0.6f, 500.0f, null, 4);
        if (animSpec == SpringAnim.DEFAULT) {
            // The two branches open different group keys, so the slot holding the remembered spec
            // is not confused with the empty branch when the outcome flips.
            composer.startReplaceGroup(1144115775);
            boolean thresholdChanged = composer.changed(0.01f);
            Object rememberedVal = composer.rememberedValue();
            if (thresholdChanged || rememberedVal == sentinel) {
                rememberedVal = TrustResult.floatAnim(0.0f, 0.0f, 0.01f, 3);
                composer.updateRememberedValue(rememberedVal);
            }
            animSpec = (SpringAnim) rememberedVal;
            composer.endReplaceGroup(false);
        } else {
            composer.startReplaceGroup(1144225701);
            composer.endReplaceGroup(false);
        }

        float borderW = 1.0f;

        SpringAnim.animate(
                1.0f,
                MatrixUtils.COLOR,
                animSpec,
                null,
                "fs",
                composer,
                24576,
                0);

        composer.startReplaceGroup(-333045258);
        composer.endReplaceGroup(false);

        Empty empty = Empty.INSTANCE;
        // The same cardWidth value is used twice: here through DelayUtil.padding on the base
        // chain, and again as the last argument of the border call, so the two always agree.
        UiModifier withSize = DelayUtil.padding(baseModifier.then(empty), cardWidth);

        // focused cards get a stronger tint unless the lite mode is on
        long bgColor;
        // Order of the checks: a focused card in lite mode falls through to the favourite test, so
        // it shows the 0.1 tint when it is a favourite and none otherwise. The border below
        // ignores lite mode.
        if ((Boolean) focusState.getValue() && !MetadataKeys.liteMode) {
            bgColor = TimeValue.withAlpha(0.22f, appColors.accent);
        } else if (!isFavorite) {
            bgColor = TimeValue.TRANSPARENT;
        } else {
            bgColor = TimeValue.withAlpha(0.1f, appColors.accent);
        }

        // Equality.DEFAULT is passed as the shape, as in the other plain backgrounds of this
        // class.
        UiModifier withBg = Backgrounds.background(withSize, bgColor, Equality.DEFAULT);

        // While focused the border is 2 wide in full accent; otherwise it is borderW (1) wide, in
        // 40% accent for favourites and transparent for the rest. The click part comes last.
        // Without onFocusAction it is a plain clickable on onClickAction; with it,
        // combinedClickable receives onFocusAction first and onClickAction second. Both use the
        // holder remembered above, which ties clicks to the focus state.
        return FileUtils.border(
                withBg,
                ((Boolean) focusState.getValue()).booleanValue() ? 2.0f : borderW,
                ((Boolean) focusState.getValue()).booleanValue() ? appColors.accent
                        : isFavorite ? TimeValue.withAlpha(0.4f, appColors.accent) : TimeValue.TRANSPARENT,
                cardWidth)
                .then(onFocusAction == null
                        ? MetadataKeys.clickable(empty, onFocusStateHolder, onClickAction)
                        : MetadataKeys.combinedClickable(onFocusAction, onClickAction, onFocusStateHolder));
    }

    /**
     * Selectable chip: accent background with onAccent text when active, surface with primary text
     * otherwise, with its click handling delegated to buildCardModifier. Bit 4 of $default lets
     * onClick default to null. label, isActive and both actions each own one slot of the change
     * bits.
     */
    public static final void CategoryRail(String label, boolean isActive, Action onClick, Action onLongClick, Composer composer, int $changed, int $default) {
        composer.startRestartGroup(-721608793);

        // The label's slot is computed only when the caller left it empty (mask 6). isActive is
        // always compared: 32 means different, 16 means same.
        int changedMask = ((6 & $changed) == 0 ? $changed | (composer.changed(label) ? 4 : 2) : $changed)
                | (composer.changed(isActive) ? 32 : 16);
        // When onClick is defaulted its slot is filled with 384, so no comparison is made, and the
        // body later replaces the argument with null.
        int onClickDefault = $default & 4;
        int dirty;
        Action onClickFinal;
        if (onClickDefault != 0) {
            dirty = changedMask | 384;
            onClickFinal = onClick;
        } else {
            onClickFinal = onClick;
            dirty = changedMask | (composer.changedInstance(onClick) ? 256 : 128);
        }
        // onLongClick is always compared by instance: 2048 means different, 1024 means same.
        int flags = dirty | (composer.changedInstance(onLongClick) ? 2048 : 1024);

        // 1171 takes bit 0 and the lowest bit of each of the four slots; 1170 is the result when
        // all four report "same" and no rerun is forced. Example: label 2 + isActive 16 + onClick
        // 128 + onLongClick 1024 = 1170, so the body is skipped; any "different" sets the slot's
        // middle bit instead and the sum no longer matches.
        if (composer.shouldExecute(flags & 1, (flags & 1171) != 1170)) {
            if (onClickDefault != 0) {
                onClickFinal = null;
            }

            AppColors appColors = (AppColors) composer.consume(Locals.colors);
            // Text colour follows the active flag so that it contrasts with the background picked
            // a few lines below.
            long fontColor = isActive ? appColors.onAccent : appColors.textPrimary;
            long fontSize = FlowUtils.sp(13);
            Dp cardWidth = DpFactory.dp(16.0f);

            UiModifier paddingModifier = DelayUtil.padding(Empty.INSTANCE, cardWidth);
            long bgColor = isActive ? appColors.accent : appColors.surface;
            UiModifier bgModifier = Backgrounds.background(paddingModifier, bgColor, Equality.DEFAULT);

            // Arguments are mapped by position, not by name. onLongClick becomes the card's
            // onClickAction, and onClickFinal becomes its onFocusAction, so a non-null onClick
            // switches the card to combinedClickable; $default 4 leaves the card's own long-click
            // argument null. The flags move this chip's slots onto the card's: onClick's bits 7–9
            // shifted left by 9 land in 0x70000, isActive stays in 112, and onLongClick's bits
            // 10–12 shifted right by 3 land in 896.
            UiModifier cardModifier = buildCardModifier(bgModifier,
                    isActive,
                    onLongClick,
                    null,
                    DpFactory.dp(16.0f),
                    onClickFinal,
                    composer,
                    flags << 9 & 458752 | (flags & 112 | flags >> 3 & 896),
                    4);

            // The label is padded 12 horizontally and 6 vertically inside the card; flags & 14
            // forwards the label's slot to the text call.
            TextComposables.text(
                    label,
                    ModifierUtils.padHV(cardModifier, 12.0f, 6.0f),
                    fontColor,
                    fontSize,
                    null, null, 0L, null, 0L, 0, false, 1, 0, null,
                    composer,
                    flags & 14 | 24576,
                    24576,
                    245736);
        } else {
            // Skipping keeps everything emitted last time; onClickFinal then still holds the
            // argument as passed.
            composer.skipToGroupEnd();
        }

        // When the composer hands back a scope, its block reruns the chip with the same arguments
        // and the same $default, so a defaulted onClick is defaulted again on every rerun.
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ChannelLabelRecompose(label, isActive, onClickFinal, onLongClick, $changed, $default);
        }
    }

    /**
     * Programme guide: a header row with the date and an hour timeline, then a lazy list of
     * channel rows covering a window that starts at the last full half hour and lasts clock hours.
     * channelWidth is both each row's channel header width and the date cell's width, so the two
     * columns line up. The start mark, now mark, focus requester and edge callback are remembered
     * once and shared by every row through EpgRowHandler.
     */
    public static final void EpgGrid(
            PlayerViewModel namedViewModel,
            UiModifier uiModifier,
            float columnWidth,
            int clock,
            Composer composer,
            int $changed) {

        composer.startRestartGroup(449843107);
        // Only the view model and the modifier are compared here. columnWidth and clock take their
        // slot bits from $changed exactly as the callers pass them.
        int dirty = $changed | (composer.changedInstance(namedViewModel) ? 4 : 2);
        if (($changed & 0x30) == 0) {
            dirty |= composer.changed(uiModifier) ? 32 : 16;
        }
        // 0x493 takes bit 0 and the low bit of the first four slots; 1170 means all four report
        // "same" and no rerun is forced.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            AppColors appColors = (AppColors) composer.consume(Locals.colors);
            // Reading the value subscribes the grid to channelIndex, so a new index recomposes it.
            FlowUtils.collectAsState(namedViewModel.channelIndex, composer).getValue();

            float channelWidth;
            // The epgCompact preference is read on every composition and overrides the caller's
            // width with 60. Otherwise CompactLayout's 130 or WideLayout's 230 apply.
            if (Prefs.getBoolean("epgCompact", false)) {
                channelWidth = 60.0f;
            } else {
                channelWidth = columnWidth;
            }

            // FlowSync is rebuilt whenever progressFlow hands back a different object; its
            // listState drives both the empty message and the rows below.
            ChannelListSource listSource = namedViewModel.progressFlow;
            boolean sourceChanged = composer.changed(listSource);
            Object rememberedValue = composer.rememberedValue();
            Marker sentinel = Sentinel.EMPTY;
            if (sourceChanged || rememberedValue == sentinel) {
                rememberedValue = new FlowSync(listSource);
                composer.updateRememberedValue(rememberedValue);
            }
            FlowSync flowSync = (FlowSync) rememberedValue;

            // Two VisibilityEffect instances, kinds 0 and 1, are built from the same inputs and
            // launched with the same FlowSync as key, so both restart together when the source
            // changes.
            ScrollState scrollDefault = ScrollState.DEFAULT;
            boolean launchChanged = composer.changedInstance(scrollDefault) | composer.changedInstance(flowSync);
            Object launchedEffectState = composer.rememberedValue();
            if (launchChanged || launchedEffectState == sentinel) {
                launchedEffectState = new VisibilityEffect(scrollDefault, flowSync, null, (byte) 0);
                composer.updateRememberedValue(launchedEffectState);
            }
            Equality.LaunchedEffect((SuspendFunction2) launchedEffectState, composer, flowSync);

            boolean launchChanged2 = composer.changedInstance(scrollDefault) | composer.changedInstance(flowSync);
            Object launchedEffectState2 = composer.rememberedValue();
            if (launchChanged2 || launchedEffectState2 == sentinel) {
                launchedEffectState2 = new VisibilityEffect(scrollDefault, flowSync, null, (byte) 1);
                composer.updateRememberedValue(launchedEffectState2);
            }
            Equality.LaunchedEffect((SuspendFunction2) launchedEffectState2, composer, flowSync);

            // Shared with the rows through EpgRowHandler, which compares its channel id to mark
            // the playing row.
            MutableState2 selectedChannelState = FlowUtils.collectAsState(namedViewModel.selectedChannel, composer);
            // The recording selection's bar is shown while the selection is on. Each branch opens its
            // own group key so that toggling does not corrupt the slot table.
            if ((Boolean) FlowUtils.collectAsState(namedViewModel.refreshing, composer).getValue()) {
                // The flags forward the view model's slot (dirty & 14) plus 8 to ChannelInfoBar.
                composer.startReplaceGroup(-1492454890);
                ChannelInfoBar(namedViewModel, composer, dirty & 14 | 8);
            } else {
                composer.startReplaceGroup(978556927);
            }
            composer.endReplaceGroup(false);

            // the guide starts at the last full half hour
            Object rememberedValue2 = composer.rememberedValue();
            // Remembered on first composition only, so the window start does not move forward
            // while the grid stays in composition.
            if (rememberedValue2 == sentinel) {
                long currentTimeMillis = System.currentTimeMillis();
                // 1800000 ms is 30 minutes. Example: at 17 min 12 s past a half hour the remainder
                // is 1032000 ms, so the start drops back to that half hour. The steps are taken on
                // epoch time, which match local half hours in zones offset by whole or half hours.
                long sinceHalfHour = currentTimeMillis % 1800000L;
                rememberedValue2 = new TimeMark(currentTimeMillis - sinceHalfHour);
                composer.updateRememberedValue(rememberedValue2);
            }
            TimeMark timeMark = (TimeMark) rememberedValue2;
            // clock counts hours: CompactLayout passes 2 and WideLayout 3, so a 10:30 start ends
            // at 12:30 or 13:30. The int is multiplied by a long literal, so the product cannot
            // overflow int.
            long windowEnd = clock * 3600000L + timeMark.millis();

            Object rememberedValue3 = composer.rememberedValue();
            // Taken once, like the start mark. Rows get its millis as nowMs, which places the
            // current-time line and decides whether each cell is running or finished.
            if (rememberedValue3 == sentinel) {
                long currentTimeMillis = System.currentTimeMillis();
                rememberedValue3 = new TimeMark(currentTimeMillis);
                composer.updateRememberedValue(rememberedValue3);
            }
            TimeMark nowMark = (TimeMark) rememberedValue3;

            Object rememberedValue4 = composer.rememberedValue();
            if (rememberedValue4 == sentinel) {
                // Remembered on first composition, given nowMark, and launched with UNIT as its
                // key, so it is not restarted by recompositions.
                rememberedValue4 = new WorkerRunner((byte) 5, null, nowMark);
                composer.updateRememberedValue(rememberedValue4);
            }
            Equality.LaunchedEffect((SuspendFunction2) rememberedValue4, composer, UnitObject.UNIT);

            Object rememberedValue5 = composer.rememberedValue();
            // Reused after the first composition; EpgRowHandler attaches it only to the selected
            // row, so focus can be moved onto the playing channel.
            FocusRequester focusRequester = (FocusRequester) (rememberedValue5 == sentinel
                    ? FloatUtils.rememberFocusRequester(composer) : rememberedValue5);

            Object rememberedValue6 = composer.rememberedValue();
            if (rememberedValue6 == sentinel) {
                // OffsetProvider over the start mark becomes every row's onEdge callback, which
                // each ProgrammeCell passes on to its key handler.
                rememberedValue6 = new OffsetProvider(timeMark, (byte) 1);
                composer.updateRememberedValue(rememberedValue6);
            }
            Action2 timeOffset = (Action2) rememberedValue6;

            // Outer column: the caller's modifier passed through DelayUtil.padding with 12, then
            // the surface colour behind it.
            UiModifier bgModifier = Backgrounds.background(DelayUtil.padding(uiModifier, DpFactory.dp(12.0f)), appColors.surface, Equality.DEFAULT);
            HexLayout columnMeasurePolicy = HexLayout.columnPolicy(Alignments.VERTICAL_TOP, LayoutConstants.ALIGN_START, composer, 0);
            long keyHash = composer.compositeKey;
            CompositionRef localMap = composer.currentLocals();
            UiModifier materialized = ModifierUtils.materialize(composer, bgModifier);
            composer.startNode();
            boolean inserting = composer.inserting;
            // Folds the 64-bit composite key into an int by xor-ing its two halves; for example
            // high half 1 and low half 2 give 3. The same fold recurs before every node in this
            // class.
            int keyHashInt = (int) (keyHash ^ keyHash >>> 32);
            NodeFactory nodeFactory = NodeHolder.ROOT;
            // Opens a layout node: createNode while the composer is inserting new content, useNode
            // when it walks the node emitted last time. The measure policy, locals, key hash and
            // materialized modifier are then written into the node in that order.
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = LayoutConstants.SET_MEASURE_POLICY;
            Updater.set(setPolicy, composer, columnMeasurePolicy);
            NodeSetter setLocals = LayoutConstants.SET_LOCALS;
            Updater.set(setLocals, composer, localMap);
            Integer keyHashValue = keyHashInt;
            NodeSetter setKeyHash = LayoutConstants.SET_KEY_HASH;
            Updater.set(setKeyHash, composer, keyHashValue);
            Updater.validate(composer);
            NodeSetter setModifier = LayoutConstants.SET_MODIFIER;
            Updater.set(setModifier, composer, materialized);

            Empty empty = Empty.INSTANCE;
            // Header row, 26 high, across the full width.
            UiModifier headerRowModifier = ClipModifier.height(ClipModifier.fillWidth(empty, 1.0f), 26.0f);
            BoxMeasure rowPolicy = BoxLayouts.rememberBox(Alignments.HORIZONTAL_START, LayoutConstants.ALIGN_TOP, composer, 0);
            long keyHash2 = composer.compositeKey;
            int keyHashInt2 = (int) (keyHash2 ^ keyHash2 >>> 32);
            CompositionRef localMap2 = composer.currentLocals();
            UiModifier materialized2 = ModifierUtils.materialize(composer, headerRowModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(setPolicy, composer, rowPolicy);
            Updater.set(setLocals, composer, localMap2);
            FloatUtils.setKeyHash(keyHashInt2, composer, setKeyHash, composer);
            Updater.set(setModifier, composer, materialized2);

            // The date cell takes channelWidth, so it sits exactly above the channel headers of
            // the rows.
            UiModifier dateCellModifier = ClipModifier.fillHeight(ClipModifier.width(empty, channelWidth), 1.0f);
            AlignRef boxPolicy = MathFunctionsRef.boxPolicy(LayoutConstants.CENTER_START, false);
            long keyHash3 = composer.compositeKey;
            int keyHashInt3 = (int) (keyHash3 ^ keyHash3 >>> 32);
            CompositionRef localMap3 = composer.currentLocals();
            UiModifier materialized3 = ModifierUtils.materialize(composer, dateCellModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(setPolicy, composer, boxPolicy);
            Updater.set(setLocals, composer, localMap3);
            FloatUtils.setKeyHash(keyHashInt3, composer, setKeyHash, composer);
            Updater.set(setModifier, composer, materialized3);

            // Two spaces, then the start mark's weekday abbreviation and day.month in German; a
            // new formatter is created on each composition.
            TextComposables.text(StringUtils.concat("  ", new SimpleDateFormat("EE dd.MM.", Locale.GERMANY).format(new Date(timeMark.millis()))),
                    null,
                    appColors.textSecondary,
                    FlowUtils.sp(12),
                    null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 24576, 0, 262122);
            // endReplaceGroup(true) is the call that closes a node opened with startNode; this one
            // closes the date cell.
            composer.endReplaceGroup(true);

            // The hour timeline fills the rest of the header row; EpgHeader gets the hour count,
            // the colours and the start mark, so its scale matches the rows.
            Composables.show(ClipModifier.fillHeight(new FillSpacer(1.0f, true), 1.0f), null,
                    ComposeLambda.wrap(1496203603, new EpgHeader(clock, appColors, timeMark), composer), composer, 3072);
            // Closes the header row node.
            composer.endReplaceGroup(true);

            // The message appears above the lazy list, which is still emitted with no items.
            if (((ChannelListState) flowSync.listState.getValue()).itemCount() == 0) {
                composer.startReplaceGroup(784811917);
                long emptyColor = appColors.textSecondary;
                TextComposables.text("Keine Kan\u00e4le in dieser Auswahl.", ModifierUtils.padAll(empty, 16.0f), emptyColor, 0L,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 54, 0, 262136);
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(784910249);
                composer.endReplaceGroup(false);
            }

            ModifierFactory fillMax = ClipModifier.FILL;
            // The row handler is rebuilt when the list source, view model, selected channel state,
            // header width or window end changes. The start mark, now mark and focus requester are
            // fixed after the first composition, so they are not keys.
            boolean rowsChanged = composer.changedInstance(flowSync)
                    | ((dirty & 14) == 4 || composer.changedInstance(namedViewModel))
                    | composer.changed(selectedChannelState) | composer.changed(channelWidth) | composer.changed(windowEnd);
            Object rememberedValue7 = composer.rememberedValue();
            if (rowsChanged || rememberedValue7 == sentinel) {
                EpgRowHandler rowHandler = new EpgRowHandler(flowSync, namedViewModel, channelWidth, windowEnd, timeOffset,
                        focusRequester, selectedChannelState, timeMark, nowMark);
                composer.updateRememberedValue(rowHandler);
                rememberedValue7 = rowHandler;
            }
            JsonUtils.lazyColumn(fillMax, null, null, null, null, null, false, null, (Action2) rememberedValue7, composer, 6, 510);
            // Closes the outer column node.
            composer.endReplaceGroup(true);
        } else {
            composer.skipToGroupEnd();
        }

        // The restart block keeps the caller's width and hour count, so a rerun builds the same
        // window.
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new EpgScreenRecompose(namedViewModel, uiModifier, columnWidth, clock, $changed);
        }
    }

    /**
     * One guide row: a channel header card on the left and, in the remaining width, the channel's
     * programmes laid out on a time axis from startMs to endMs, each weighted by its visible
     * milliseconds, plus a line at nowMs. Programmes are loaded into a list state by a
     * ProgrammeLoader effect keyed on channel id, window start and channel index.
     */
    public static final void EpgChannelRow(PlayerViewModel namedViewModel, Channel ch, boolean isSelected, float headerWidth,
            long startMs, long endMs, long nowMs, Action2 onClick, UiModifier modifier, Composer composer, int changed) {
        ShapeRef rectangle = Equality.DEFAULT;
        NodeSetter setModifier = LayoutConstants.SET_MODIFIER;
        NodeSetter setKeyHash = LayoutConstants.SET_KEY_HASH;
        NodeSetter setLocals = LayoutConstants.SET_LOCALS;
        NodeSetter setPolicy = LayoutConstants.SET_MEASURE_POLICY;
        // Read before the restart group opens, so ch must be non-null even when the body is
        // skipped.
        long channelIdValue = ch.id;
        VerticalAlign alignTop = LayoutConstants.ALIGN_TOP;
        composer.startRestartGroup(-732420424);
        // Slots: view model 4/2, ch 32/16, isSelected 256/128, headerWidth 2048/1024, startMs,
        // endMs and nowMs in the next three, and modifier in slot 8 (67108864/33554432); onClick
        // is not compared.
        int dirty = changed | (composer.changedInstance(namedViewModel) ? 4 : 2) | (composer.changed(ch) ? 32 : 16)
                | (composer.changed(isSelected) ? 256 : 128) | (composer.changed(headerWidth) ? 2048 : 1024)
                | (composer.changed(startMs) ? 16384 : 8192) | (composer.changed(endMs) ? 131072 : 65536)
                | (composer.changed(nowMs) ? 1048576 : 524288) | (composer.changed(modifier) ? 67108864 : 33554432);
        boolean shouldRun = (dirty & 0x2492493) != 38347922;
        if (composer.shouldExecute(dirty & 1, shouldRun)) {
            AppColors appColors = (AppColors) composer.consume(Locals.colors);
            Action2 channelMenuAction = (Action2) composer.consume(ChannelDialogs.LOCAL_ACTION);
            StateValue indexState = FlowUtils.collectAsState(namedViewModel.channelIndex, composer);
            int channelIndex = ((Number) indexState.getValue()).intValue();
            // The list state is replaced by a fresh empty list when the channel id, the
            // caller-reported start or the channel index changes, so a row does not keep another
            // channel's or another window's programmes while the new ones load.
            boolean idChanged = composer.changed(channelIdValue);
            int startBits = dirty & 0xe000;
            boolean listKeyChanged = idChanged | startBits == 16384 | composer.changed(channelIndex);
            Object rememberedValue = composer.rememberedValue();
            Marker marker = Sentinel.EMPTY;
            if (listKeyChanged || rememberedValue == marker) {
                rememberedValue = States.mutableStateOf(EmptyList.INSTANCE);
                composer.updateRememberedValue(rememberedValue);
            }
            MutableState2 programmes = (MutableState2) rememberedValue;

            // Boxed copies of the three keys that decide below whether the load effect is launched
            // again.
            Long channelId = channelIdValue;
            Long windowStart = startMs;
            Integer indexKey = ((Number) indexState.getValue()).intValue();
            boolean programmesChanged = composer.changed(programmes);
            int viewModelBits = dirty & 0xe;
            // The loader is rebuilt when the programmes state, the view model, the start, the
            // channel or the end changed; each instance writes into the programmes state it was
            // built with.
            boolean loaderDepsChanged = programmesChanged | (viewModelBits == 4 || composer.changedInstance(namedViewModel));
            int channelBits = dirty & 0x70;
            boolean loaderChanged = startBits == 16384 | (channelBits == 32 | loaderDepsChanged) | (dirty & 0x70000) == 131072;
            Object rememberedValue1 = composer.rememberedValue();
            if (loaderChanged || rememberedValue1 == marker) {
                rememberedValue1 = new ProgrammeLoader(namedViewModel, ch, startMs, endMs, programmes, null);
                composer.updateRememberedValue(rememberedValue1);
            }
            SuspendFunction2 loadProgrammes = (SuspendFunction2) rememberedValue1;
            // The launched handle is kept in the slot and replaced only when channel id, window
            // start or index key changes. A rebuilt loader on its own does not replace the handle.
            Object scopeTarget = composer.applyContext;
            boolean keysChanged = composer.changed(channelId) | composer.changed(windowStart) | composer.changed(indexKey);
            Object rememberedValue2 = composer.rememberedValue();
            if (keysChanged || rememberedValue2 == marker) {
                rememberedValue2 = Equality.launchEffect(scopeTarget, loadProgrammes, composer);
                composer.updateRememberedValue(rememberedValue2);
            }
            Equality forecastLoader = (Equality) rememberedValue2;

            // Row, 52 high across the width, with 2 of vertical padding.
            UiModifier rowModifier = ModifierUtils.padSymmetric(ClipModifier.height(ClipModifier.fillWidth(modifier, 1.0f), 52.0f), 0.0f, 2.0f, 1);
            Arrangements rowStart = Alignments.HORIZONTAL_START;
            BoxMeasure rowPolicy = BoxLayouts.rememberBox(rowStart, alignTop, composer, 0);
            long keyHash = composer.compositeKey;
            int keyHashInt = (int) (keyHash ^ keyHash >>> 32);
            CompositionRef localMap = composer.currentLocals();
            UiModifier materialized = ModifierUtils.materialize(composer, rowModifier);
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = NodeHolder.ROOT;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(setPolicy, composer, rowPolicy);
            Updater.set(setLocals, composer, localMap);
            FloatUtils.setKeyHash(keyHashInt, composer, setKeyHash, composer);
            Updater.set(setModifier, composer, materialized);

            Empty empty = Empty.INSTANCE;
            // Header column: headerWidth wide and full height.
            UiModifier headerModifier = ClipModifier.fillHeight(ClipModifier.width(empty, headerWidth), 1.0f);
            // Preview key events on the header go to ChannelRowKeyHandler for this view model and
            // channel; it is rebuilt only when one of those two changes.
            boolean keyHandlerChanged = (viewModelBits == 4 || composer.changedInstance(namedViewModel)) | channelBits == 32;
            Object rememberedValue3 = composer.rememberedValue();
            if (keyHandlerChanged || rememberedValue3 == marker) {
                rememberedValue3 = new ChannelRowKeyHandler(namedViewModel, ch, (byte) 0);
                composer.updateRememberedValue(rememberedValue3);
            }
            UiModifier keyModifier = DelayUtil.onPreviewKey(headerModifier, (Action2) rememberedValue3);
            // Rebuilt when isSelected (its caller slot reads 256), the view model or the channel
            // changes, because the action captures all three.
            boolean selectChanged = (dirty & 0x380) == 256 | (viewModelBits == 4 || composer.changedInstance(namedViewModel)) | channelBits == 32;
            Object rememberedValue4 = composer.rememberedValue();
            if (selectChanged || rememberedValue4 == marker) {
                rememberedValue4 = new SelectChannelAction((byte) 2, namedViewModel, ch, isSelected);
                composer.updateRememberedValue(rememberedValue4);
            }
            Action selectAction = (Action) rememberedValue4;
            boolean focusChanged = (viewModelBits == 4 || composer.changedInstance(namedViewModel)) | channelBits == 32;
            Object rememberedValue5 = composer.rememberedValue();
            if (focusChanged || rememberedValue5 == marker) {
                rememberedValue5 = new ChannelAction(namedViewModel, ch, (byte) 0);
                composer.updateRememberedValue(rememberedValue5);
            }
            Action focusAction = (Action) rememberedValue5;
            // The menu action comes from the ChannelDialogs.LOCAL_ACTION composition local and is
            // paired with this channel; it is rebuilt when either changes.
            boolean menuChanged = composer.changed(channelMenuAction) | channelBits == 32;
            Object rememberedValue6 = composer.rememberedValue();
            if (menuChanged || rememberedValue6 == marker) {
                rememberedValue6 = new ContextAction(channelMenuAction, ch, (byte) 21);
                composer.updateRememberedValue(rememberedValue6);
            }
            Action menuAction = (Action) rememberedValue6;
            // Shifting right by 3 moves every slot down by one parameter position; it serves
            // isSelected here and nowMs for ProgrammeCell below.
            int shiftedDirty = dirty >> 3;
            // Mapping by position: keyModifier is the base, isSelected the favourite flag,
            // selectAction the click, focusAction the long-click argument that TrackingEffect
            // receives, null the width, and menuAction the onFocusAction that makes the header
            // combinedClickable. $default 8 gives the dp(8) width, and & 0x70 passes isSelected's
            // slot as the favourite slot.
            UiModifier headerCard = ModifierUtils.padSymmetric(buildCardModifier(keyModifier, isSelected, selectAction, focusAction, null,
                    menuAction, composer, shiftedDirty & 0x70, 8), 6.0f, 0.0f, 2);
            // The header content is centred vertically and padded 6 horizontally.
            BoxMeasure headerPolicy = BoxLayouts.rememberBox(rowStart, LayoutConstants.ALIGN_CENTER_VERTICALLY, composer, 48);
            long keyHash2 = composer.compositeKey;
            int keyHashInt2 = (int) (keyHash2 ^ keyHash2 >>> 32);
            CompositionRef localMap2 = composer.currentLocals();
            UiModifier materialized2 = ModifierUtils.materialize(composer, headerCard);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(setPolicy, composer, headerPolicy);
            Updater.set(setLocals, composer, localMap2);
            FloatUtils.setKeyHash(keyHashInt2, composer, setKeyHash, composer);
            Updater.set(setModifier, composer, materialized2);

            // Read on every composition. Compact mode drops logo and name and widens the number
            // instead.
            boolean compact = Prefs.getBoolean("epgCompact", false);
            // sort is zero-based, so sort 0 shows "1".
            String number = String.valueOf(ch.sort + 1);
            long numberColor;
            // Accent only when compact and selected; in normal mode the selection shows in the
            // title colour instead.
            if (compact && isSelected) {
                numberColor = appColors.accent;
            } else {
                numberColor = appColors.textSecondary;
            }
            // 14 sp in compact mode, 12 sp otherwise, with a number column 48 or 34 wide.
            long numberSize = compact ? FlowUtils.sp(14) : FlowUtils.sp(12);
            TextComposables.text(number, ClipModifier.width(empty, compact ? 48.0f : 34.0f), numberColor, numberSize,
                    null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262120);
            // Logos appear only in normal mode with epgHideLogos off; a blank logo URL is passed
            // as null.
            if (!compact && !Prefs.getBoolean("epgHideLogos", false)) {
                composer.startReplaceGroup(-1897982386);
                String logoUrl = ch.logo;
                RemoteImage.show(TextChecks.isBlank(logoUrl) ? null : logoUrl, ch.name, ClipModifier.size(empty, 40.0f, 30.0f),
                        ContentScales.FIT, composer, 1573248);
                Spacers.spacer(composer, ClipModifier.width(empty, 6.0f));
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(-1897747902);
                composer.endReplaceGroup(false);
            }
            if (!compact) {
                composer.startReplaceGroup(-1897714732);
                // Favourites get a star and a space in front of the name, e.g. "★ " followed by
                // the channel name.
                String title = StringUtils.concat(ch.favorite ? "\u2605 " : "", ch.name);
                long titleColor = isSelected ? appColors.accent : appColors.textPrimary;
                long titleSize = FlowUtils.sp(14);
                // Weight 1 lets the title take the header width left after number and logo.
                TextComposables.text(title, UiHelpers.weight(1.0f), titleColor, titleSize, null, null, 0L, null, 0L, 2,
                        false, 1, 0, null, composer, 24576, 24960, 241640);
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(-1897516766);
                composer.endReplaceGroup(false);
            }
            // Closes the header card node.
            composer.endReplaceGroup(true);

            // Timeline box: takes the width of the row left after the header, at full height.
            UiModifier timelineModifier = ClipModifier.fillHeight(UiHelpers.weight(1.0f), 1.0f);
            AlignRef timelinePolicy = MathFunctionsRef.boxPolicy(LayoutConstants.TOP_START, false);
            long keyHash3 = composer.compositeKey;
            int keyHashInt3 = (int) (keyHash3 ^ keyHash3 >>> 32);
            CompositionRef localMap3 = composer.currentLocals();
            UiModifier materialized3 = ModifierUtils.materialize(composer, timelineModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(setPolicy, composer, timelinePolicy);
            Updater.set(setLocals, composer, localMap3);
            FloatUtils.setKeyHash(keyHashInt3, composer, setKeyHash, composer);
            Updater.set(setModifier, composer, materialized3);

            // Empty state: one clickable card reading "Kein Programm" across the whole timeline.
            if (((List) programmes.getValue()).isEmpty()) {
                composer.startReplaceGroup(1217573131);
                UiModifier emptyCell = ModifierUtils.padAll(ClipModifier.FILL, 2.0f);
                boolean emptyClickChanged = (viewModelBits == 4 || composer.changedInstance(namedViewModel)) | channelBits == 32;
                Object rememberedValue7 = composer.rememberedValue();
                if (emptyClickChanged || rememberedValue7 == marker) {
                    rememberedValue7 = new ChannelAction(namedViewModel, ch, (byte) 1);
                    composer.updateRememberedValue(rememberedValue7);
                }
                Action emptyClick = (Action) rememberedValue7;
                boolean emptyFocusChanged = (viewModelBits == 4 || composer.changedInstance(namedViewModel)) | channelBits == 32;
                Object rememberedValue8 = composer.rememberedValue();
                if (emptyFocusChanged || rememberedValue8 == marker) {
                    rememberedValue8 = new ChannelAction(namedViewModel, ch, (byte) 2);
                    composer.updateRememberedValue(rememberedValue8);
                }
                // 25 = 1+8+16 defaults favourite, width and onFocusAction, so the card is a plain
                // clickable on emptyClick, with the kind 2 action as its long-click argument.
                // surfaceVariant at 60% goes behind it.
                UiModifier emptyCard = ModifierUtils.padHV(Backgrounds.background(buildCardModifier(emptyCell, false, emptyClick,
                        (Action) rememberedValue8, null, null, composer, 6, 25), TimeValue.withAlpha(0.6f, appColors.surfaceVariant),
                        rectangle), 8.0f, 0.0f);
                AlignRef emptyPolicy = MathFunctionsRef.boxPolicy(LayoutConstants.CENTER_START, false);
                long keyHash4 = composer.compositeKey;
                int keyHashInt4 = (int) (keyHash4 ^ keyHash4 >>> 32);
                CompositionRef localMap4 = composer.currentLocals();
                UiModifier materialized4 = ModifierUtils.materialize(composer, emptyCard);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updater.set(setPolicy, composer, emptyPolicy);
                Updater.set(setLocals, composer, localMap4);
                FloatUtils.setKeyHash(keyHashInt4, composer, setKeyHash, composer);
                Updater.set(setModifier, composer, materialized4);
                TextComposables.text("Kein Programm", null, appColors.textSecondary, FlowUtils.sp(12), null, null, 0L, null,
                        0L, 0, false, 0, 0, null, composer, 24582, 0, 262122);
                // Closes the empty card node, then its replace group.
                composer.endReplaceGroup(true);
                composer.endReplaceGroup(false);
            } else {
                // Cells row: programmes and gap spacers side by side, each weighted by
                // milliseconds so widths are proportional to time.
                composer.startReplaceGroup(-1623279908);
                ModifierFactory fillMax = ClipModifier.FILL;
                BoxMeasure cellsPolicy = BoxLayouts.rememberBox(rowStart, alignTop, composer, 0);
                long keyHash4 = composer.compositeKey;
                int keyHashInt4 = (int) (keyHash4 ^ keyHash4 >>> 32);
                CompositionRef localMap4 = composer.currentLocals();
                UiModifier materialized4 = ModifierUtils.materialize(composer, fillMax);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updater.set(setPolicy, composer, cellsPolicy);
                Updater.set(setLocals, composer, localMap4);
                FloatUtils.setKeyHash(keyHashInt4, composer, setKeyHash, composer);
                Updater.set(setModifier, composer, materialized4);
                composer.startReplaceGroup(-1481740381);
                Iterator iterator = ((List) programmes.getValue()).iterator();
                // filledUntil marks how far the row is already covered; it starts at the window
                // start.
                long filledUntil = startMs;
                int index = 0;
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    int nextIndex = index + 1;
                    // Guards the index against wrapping past Integer.MAX_VALUE.
                    if (index < 0) {
                        CollectionsHelper.throwIndexOverflow();
                        throw null;
                    }
                    Program programme = (Program) item;
                    // clip each programme to the visible window
                    long visibleStart = Math.max(programme.start, Math.max(startMs, filledUntil));
                    long visibleEnd = Math.min(programme.stop, endMs);
                    // Example with window 10:30–12:30 and programmes 10:00–11:00, 11:15–12:00 and
                    // 12:00–13:00: the first shows 10:30–11:00 (weight 1800000), a 900000 spacer
                    // fills 11:00–11:15, the second takes 2700000 and the third 12:00–12:30. A
                    // programme fully covered by earlier ones gets visibleEnd <= visibleStart and
                    // is skipped without a cell.
                    if (visibleEnd > visibleStart) {
                        // Gap spacers appear only for holes; the two branches use separate group
                        // keys, so a spacer coming or going does not shift the cells' slots.
                        if (visibleStart > filledUntil) {
                            composer.startReplaceGroup(-1208120219);
                            Spacers.spacer(composer, UiHelpers.weight(visibleStart - filledUntil));
                        } else {
                            composer.startReplaceGroup(1203025005);
                        }
                        composer.endReplaceGroup(false);
                        // Movable group keyed by the programme id, so each cell keeps its slots
                        // when programmes before it appear or disappear.
                        composer.startMovableGroup(-1208116914, 0, programme.id, null);
                        // isLast is true for the final programme or when the next one starts at or
                        // after endMs; startsBefore is true when this one began before the window.
                        // The flags forward the view model and channel slots, move nowMs from slot
                        // 6 down to slot 5, and fill onEdge's slot with 0x180000 so the cell does
                        // not compare it.
                        ProgrammeCell(namedViewModel, ch, programme,
                                index == CollectionsHelper.lastIndex((List) programmes.getValue())
                                        || ((Program) ((List) programmes.getValue()).get(nextIndex)).start >= endMs,
                                programme.start < startMs, nowMs, onClick, UiHelpers.weight(visibleEnd - visibleStart), composer,
                                8 | viewModelBits | channelBits | shiftedDirty & 0x70000 | 0x180000);
                        composer.endReplaceGroup(false);
                        // Advances to the end of this visible piece, so any later programme that
                        // overlaps it is cut at the front.
                        filledUntil = visibleEnd;
                    }
                    index = nextIndex;
                }
                composer.endReplaceGroup(false);
                // Trailing spacer keeps the axis full when the last programme ends before endMs;
                // e.g. an end at 12:00 in a window to 12:30 leaves weight 1800000.
                if (filledUntil < endMs) {
                    composer.startReplaceGroup(-1481724582);
                    Spacers.spacer(composer, UiHelpers.weight(endMs - filledUntil));
                } else {
                    composer.startReplaceGroup(1311224344);
                }
                composer.endReplaceGroup(false);
                // Closes the cells row node and then the list branch group.
                composer.endReplaceGroup(true);
                composer.endReplaceGroup(false);
            }

            // marker line for the current time
            if (startMs <= nowMs && nowMs < endMs) {
                composer.startReplaceGroup(-1623254754);
                ModifierFactory fillMax = ClipModifier.FILL;
                BoxMeasure nowPolicy = BoxLayouts.rememberBox(rowStart, alignTop, composer, 0);
                long keyHash4 = composer.compositeKey;
                int keyHashInt4 = (int) (keyHash4 ^ keyHash4 >>> 32);
                CompositionRef localMap4 = composer.currentLocals();
                UiModifier materialized4 = ModifierUtils.materialize(composer, fillMax);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updater.set(setPolicy, composer, nowPolicy);
                Updater.set(setLocals, composer, localMap4);
                FloatUtils.setKeyHash(keyHashInt4, composer, setKeyHash, composer);
                Updater.set(setModifier, composer, materialized4);
                // Weights below 1 are raised to 1, so neither spacer gets a zero weight; nowMs
                // equal to startMs gives before 0, raised to 1, and the line sits at the left
                // edge.
                float before = nowMs - startMs;
                Spacers.spacer(composer, UiHelpers.weight(before < 1.0f ? 1.0f : before));
                // A 2-wide accent line at full height between the two spacers.
                MathFunctionsRef.box(Backgrounds.background(ClipModifier.fillHeight(ClipModifier.width(empty, 2.0f), 1.0f),
                        appColors.accent, rectangle), composer, 0);
                float after = endMs - nowMs;
                Spacers.spacer(composer, UiHelpers.weight(after < 1.0f ? 1.0f : after));
                composer.endReplaceGroup(true);
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(1218983104);
                composer.endReplaceGroup(false);
            }
            // Closes the timeline box, then the row itself.
            composer.endReplaceGroup(true);
            composer.endReplaceGroup(true);
        } else {
            composer.skipToGroupEnd();
        }

        // The restart block keeps the caller's changed flags, so a rerun compares the same slots.
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ChannelRowRecompose(namedViewModel, ch, isSelected, headerWidth, startMs, endMs, nowMs,
                    onClick, modifier, changed);
        }
    }

    /**
     * Root of the app: remembers the current screen, starting at HOME, applies the performance
     * settings whenever they change, launches the view model effect, and provides the playback
     * host local around HomeContent.
     */
    public static final void PlayerApp(PlayerViewModel namedViewModel, Composer composer, int $changed) {
        namedViewModel.getClass();
        composer.startRestartGroup(-1173703145);
        int dirty = (composer.changedInstance(namedViewModel) ? 4 : 2) | $changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Object rememberedValue = composer.rememberedValue();
            Marker sentinel = Sentinel.EMPTY;
            if (rememberedValue == sentinel) {
                // Created on first composition only; HomeContent receives the state and switches
                // screens through it.
                rememberedValue = States.mutableStateOf(Screen.HOME);
                composer.updateRememberedValue(rememberedValue);
            }
            MutableState2 screenState = (MutableState2) rememberedValue;
            MutableState2 channelGroups = FlowUtils.collectAsState(namedViewModel.channelGroups, composer);
            MutableState2 overlayState = FlowUtils.collectAsState(namedViewModel.overlayState, composer);
            AppColors appColors = (AppColors) composer.consume(Locals.colors);
            PerfSettings settings = (PerfSettings) FlowUtils.collectAsState(namedViewModel.getSettings(), composer).getValue();
            Context context = (Context) composer.consume(AndroidLocals.CONTEXT);
            boolean settingsChanged = composer.changed(settings);
            Object rememberedValue1 = composer.rememberedValue();
            // applySettings runs during composition each time a different settings value arrives;
            // the remembered 0 only records that it has run for this value.
            if (settingsChanged || rememberedValue1 == sentinel) {
                MetadataKeys.applySettings(context, settings);
                rememberedValue1 = 0;
                composer.updateRememberedValue(rememberedValue1);
            }
            ((Number) rememberedValue1).intValue();
            // The host is provided only with perfMode on and enhancedModeSetting not "aus";
            // otherwise null is provided below.
            boolean provideHost = settings.perfMode && !Equality.areEqual(MetadataKeys.enhancedModeSetting, "aus");
            LocalOwner owner = (LocalOwner) composer.consume(UiLocals.OWNER);
            UnitObject unit = UnitObject.UNIT;
            // The effect object is rebuilt when the owner or the view model changes; it is
            // launched with UNIT as its key.
            boolean viewModelChanged = (dirty & 0xe) == 4 || composer.changedInstance(namedViewModel);
            boolean effectChanged = composer.changedInstance(owner) | viewModelChanged;
            Object rememberedValue2 = composer.rememberedValue();
            HostActivity host = null;
            if (effectChanged || rememberedValue2 == sentinel) {
                rememberedValue2 = new ViewModelEffect(namedViewModel, owner, null, (byte) 24);
                composer.updateRememberedValue(rememberedValue2);
            }
            Equality.LaunchedEffect((SuspendFunction2) rememberedValue2, composer, unit);
            ProvidableLocal hostLocal = PlaybackLocals.HOST;
            // The two branches use different group keys; in the first the current host value is
            // read so that the same value can be provided again below.
            if (provideHost) {
                composer.startReplaceGroup(1647730014);
                host = (HostActivity) composer.consume(hostLocal);
            } else {
                composer.startReplaceGroup(-459964314);
            }
            composer.endReplaceGroup(false);
            // Provides host (null when provideHost is false) to everything inside HomeContent,
            // which gets the colours, settings, overlay, screen and group states.
            MetadataKeys.provideLocals(hostLocal.provides(host),
                    ComposeLambda.wrap(-588011177, new HomeContent(appColors, namedViewModel, settings, overlayState, screenState, channelGroups), composer),
                    composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Kind 10 routes the restart to PlayerApp.
            endRestartGroup.block = new ViewModelRecompose(namedViewModel, $changed, (byte) 10);
        }
    }

    /**
     * Full-screen player: a black focusable box holding the video, statistics, timeshift bar, OSD
     * and seek messages, an info panel and dialogs selected by a string key. Key, click and back
     * events go to remembered handlers that share the same local states, so a key press can open a
     * dialog or toggle the panel that the body then shows.
     */
    public static final void FullscreenPlayer(PlayerViewModel namedViewModel, Composer composer, int $changed) {
        composer.startRestartGroup(-209976639);
        int dirty = $changed | (composer.changedInstance(namedViewModel) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            AppColors appColors = (AppColors) composer.consume(Locals.colors);
            Object rememberedValue = composer.rememberedValue();
            Marker sentinel = Sentinel.EMPTY;
            // The focus requester is attached to the root box, so key events reach the key
            // handler.
            FocusRequester focusRequester = (FocusRequester) (rememberedValue == sentinel
                    ? FloatUtils.rememberFocusRequester(composer) : rememberedValue);
            Object rememberedValue1 = composer.rememberedValue();
            if (rememberedValue1 == sentinel) {
                // infoVisible starts true, so the info panel shows when the player opens.
                rememberedValue1 = States.mutableStateOf(Boolean.TRUE);
                composer.updateRememberedValue(rememberedValue1);
            }
            MutableState2 infoVisible = (MutableState2) rememberedValue1;
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == sentinel) {
                rememberedValue2 = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue2);
            }
            MutableState2 quickMenuVisible = (MutableState2) rememberedValue2;
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == sentinel) {
                rememberedValue3 = States.mutableStateOf(null);
                composer.updateRememberedValue(rememberedValue3);
            }
            // activeDialog holds the dialog key ("tracks", "tsstop", "mini", "multi" or "sleep")
            // or null while none is open.
            MutableState2 activeDialog = (MutableState2) rememberedValue3;
            MutableState2 selectedChannel = FlowUtils.collectAsState(namedViewModel.selectedChannel, composer);
            StateValue switchTime = FlowUtils.collectAsState(namedViewModel.switchTimeMs, composer);
            StateValue statusText = FlowUtils.collectAsState(namedViewModel.statusText, composer);
            MutableState2 osdText = FlowUtils.collectAsState(namedViewModel.osdText, composer);
            MutableState2 engine = FlowUtils.collectAsState(namedViewModel.playerEngine, composer);
            StateValue sleepTimerEnd = FlowUtils.collectAsState(namedViewModel.getSleepTimerEnd(), composer);
            Context context = (Context) composer.consume(AndroidLocals.CONTEXT);
            Object rememberedValue4 = composer.rememberedValue();
            if (rememberedValue4 == sentinel) {
                rememberedValue4 = States.mutableStateOf(null);
                composer.updateRememberedValue(rememberedValue4);
            }
            // currentProgramme and seekMessage start null; ChannelChangeEffect fills the first,
            // seekBy the second.
            MutableState2 currentProgramme = (MutableState2) rememberedValue4;
            Object rememberedValue5 = composer.rememberedValue();
            if (rememberedValue5 == sentinel) {
                rememberedValue5 = States.mutableStateOf(null);
                composer.updateRememberedValue(rememberedValue5);
            }
            MutableState2 seekMessage = (MutableState2) rememberedValue5;

            Channel channel = (Channel) selectedChannel.getValue();
            Long channelId = channel != null ? Long.valueOf(channel.id) : null;
            boolean channelStateChanged = composer.changed(selectedChannel);
            int viewModelBits = dirty & 0xe;
            boolean channelEffectChanged = channelStateChanged | (viewModelBits == 4 || composer.changedInstance(namedViewModel));
            Object rememberedValue6 = composer.rememberedValue();
            // Rebuilt when the selected channel state or the view model changes, and launched with
            // the channel id as key (null while nothing is selected), so switching channel starts
            // it again.
            if (channelEffectChanged || rememberedValue6 == sentinel) {
                ChannelChangeEffect channelChangeEffect = new ChannelChangeEffect(infoVisible, selectedChannel, namedViewModel, currentProgramme, null);
                composer.updateRememberedValue(channelChangeEffect);
                rememberedValue6 = channelChangeEffect;
            }
            Equality.LaunchedEffect((SuspendFunction2) rememberedValue6, composer, channelId);

            String seekMessageValue = (String) seekMessage.getValue();
            Object rememberedValue7 = composer.rememberedValue();
            if (rememberedValue7 == sentinel) {
                rememberedValue7 = new WorkerRunner((byte) 6, null, seekMessage);
                composer.updateRememberedValue(rememberedValue7);
            }
            // Launched with the message text as key, so every new message starts the
            // once-remembered WorkerRunner kind 6 again.
            Equality.LaunchedEffect((SuspendFunction2) rememberedValue7, composer, seekMessageValue);

            String dialogValue = (String) activeDialog.getValue();
            Object rememberedValue8 = composer.rememberedValue();
            if (rememberedValue8 == sentinel) {
                rememberedValue8 = new FocusEffect(activeDialog, focusRequester, null, (byte) 2);
                composer.updateRememberedValue(rememberedValue8);
            }
            // Keyed on the dialog key, so it starts again on every open and close.
            Equality.LaunchedEffect((SuspendFunction2) rememberedValue8, composer, dialogValue);

            Channel channelForKey = (Channel) selectedChannel.getValue();
            // A new backPressedOnce state, set to false, is created whenever the channel id
            // changes.
            boolean channelKeyChanged = composer.changed(channelForKey != null ? Long.valueOf(channelForKey.id) : null);
            Object rememberedValue9 = composer.rememberedValue();
            if (channelKeyChanged || rememberedValue9 == sentinel) {
                rememberedValue9 = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue9);
            }
            MutableState2 backPressedOnce = (MutableState2) rememberedValue9;

            // The back handler is enabled only while no dialog is open, so open dialogs are left
            // to their own back handling.
            boolean noDialog = (String) activeDialog.getValue() == null;
            boolean backChanged = (viewModelBits == 4 || composer.changedInstance(namedViewModel)) | composer.changed(osdText) | composer.changed(backPressedOnce);
            Object rememberedValue10 = composer.rememberedValue();
            if (backChanged || rememberedValue10 == sentinel) {
                BackAction backAction = new BackAction(namedViewModel, infoVisible, osdText, backPressedOnce, (byte) 1);
                composer.updateRememberedValue(backAction);
                rememberedValue10 = backAction;
            }
            CollectionsHelper.backHandler(noDialog, (Action) rememberedValue10, composer, 0, 0);

            ModifierFactory fillMax = ClipModifier.FILL;
            long black = TimeValue.BLACK;
            ShapeRef rectangle = Equality.DEFAULT;
            // Root modifiers in this order: full size, black background, focus requester,
            // focusable; key and click handling are added on top.
            UiModifier focusModifier = MetadataKeysHelper.focusable(Composables.focusRequester(Backgrounds.background(fillMax, black, rectangle), focusRequester), true, null);
            // The key handler is rebuilt when the view model, the OSD state or the engine state
            // changes; it captures every local state it may change.
            boolean keysChanged = (viewModelBits == 4 || composer.changedInstance(namedViewModel)) | composer.changed(osdText) | composer.changed(engine);
            Object rememberedValue11 = composer.rememberedValue();
            if (keysChanged || rememberedValue11 == sentinel) {
                KeyEventHandler keyHandler = new KeyEventHandler(namedViewModel, activeDialog, infoVisible, osdText, engine, seekMessage, quickMenuVisible);
                composer.updateRememberedValue(keyHandler);
                rememberedValue11 = keyHandler;
            }
            UiModifier keyModifier = DelayUtil.onKey(focusModifier, (Action2) rememberedValue11);
            Object rememberedValue12 = composer.rememberedValue();
            if (rememberedValue12 == sentinel) {
                rememberedValue12 = new KeyValue2();
                composer.updateRememberedValue(rememberedValue12);
            }
            KeyValue2 interactionSource = (KeyValue2) rememberedValue12;
            Object rememberedValue13 = composer.rememberedValue();
            if (rememberedValue13 == sentinel) {
                // A click on the video hands infoVisible to StateAction kind 22; it is remembered
                // once.
                rememberedValue13 = new StateAction(infoVisible, (byte) 22);
                composer.updateRememberedValue(rememberedValue13);
            }
            UiModifier rootModifier = MetadataKeys.clickable(keyModifier, interactionSource, (Action) rememberedValue13);

            BoxAlign topStart = LayoutConstants.TOP_START;
            AlignRef rootPolicy = MathFunctionsRef.boxPolicy(topStart, false);
            long keyHash = composer.compositeKey;
            CompositionRef localMap = composer.currentLocals();
            UiModifier materialized = ModifierUtils.materialize(composer, rootModifier);
            composer.startNode();
            boolean inserting = composer.inserting;
            int keyHashInt = (int) (keyHash ^ keyHash >>> 32);
            NodeFactory nodeFactory = NodeHolder.ROOT;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = LayoutConstants.SET_MEASURE_POLICY;
            Updater.set(setPolicy, composer, rootPolicy);
            NodeSetter setLocals = LayoutConstants.SET_LOCALS;
            Updater.set(setLocals, composer, localMap);
            Integer keyHashValue = keyHashInt;
            NodeSetter setKeyHash = LayoutConstants.SET_KEY_HASH;
            Updater.set(setKeyHash, composer, keyHashValue);
            Updater.validate(composer);
            NodeSetter setModifier = LayoutConstants.SET_MODIFIER;
            Updater.set(setModifier, composer, materialized);

            BoxScope boxScope = LayoutConstants.BOX_SCOPE;
            // 0x38 plus the view model slot, reused for VideoSurface and for the dialogs below.
            int childFlags = 0x38 | viewModelBits;
            VideoSurface(namedViewModel, composer, childFlags);
            BoxAlign topEnd = LayoutConstants.TOP_END;
            Empty empty = Empty.INSTANCE;
            // Full statistics (compact false) in the top end corner with 16 padding; 0x188 fills
            // the modifier and flag slots.
            StatsOverlay(namedViewModel, ModifierUtils.padAll(boxScope.align(empty, topEnd), 16.0f), false, composer, 0x188 | viewModelBits);
            // The timeshift bar is left out when the engine is "mpv".
            if (!Equality.areEqual((String) engine.getValue(), "mpv")) {
                composer.startReplaceGroup(597910917);
                TimeshiftBar(namedViewModel, ModifierUtils.padEach(boxScope.align(empty, LayoutConstants.TOP_CENTER), 0.0f, 24.0f, 0.0f, 0.0f, 13), composer, 8 | viewModelBits);
            } else {
                composer.startReplaceGroup(1355440359);
            }
            composer.endReplaceGroup(false);
            // The quick menu sits in the top start corner while its state is true.
            if ((Boolean) quickMenuVisible.getValue()) {
                composer.startReplaceGroup(597913884);
                PlayerOverlays.quickMenu(namedViewModel, ModifierUtils.padAll(boxScope.align(empty, topStart), 16.0f), composer, 8 | viewModelBits);
            } else {
                composer.startReplaceGroup(1355523687);
            }
            composer.endReplaceGroup(false);
            // The OSD text shows only while non-empty: 48 sp, bold, accent on a 60% black
            // background in the top end corner.
            if (((String) osdText.getValue()).length() > 0) {
                composer.startReplaceGroup(1355564855);
                String osdValue = (String) osdText.getValue();
                long accent = appColors.accent;
                long osdSize = FlowUtils.sp(48);
                FontWeights bold = FontWeights.BOLD;
                TextComposables.text(osdValue, ModifierUtils.padHV(Backgrounds.background(ModifierUtils.padAll(boxScope.align(empty, topEnd), 32.0f),
                        TimeValue.withAlpha(0.6f, black), DpFactory.dp(8.0f)), 16.0f, 4.0f), accent, osdSize, bold,
                        null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262056);
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(1355795495);
                composer.endReplaceGroup(false);
            }
            // The seek message is shown centred while it is non-null.
            String seekText = (String) seekMessage.getValue();
            if (seekText == null) {
                composer.startReplaceGroup(1355819054);
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(1355819055);
                long textPrimary = appColors.textPrimary;
                long seekSize = FlowUtils.sp(22);
                TextComposables.text(seekText, ModifierUtils.padHV(Backgrounds.background(boxScope.align(empty, LayoutConstants.CENTER),
                        TimeValue.withAlpha(0.6f, black), DpFactory.dp(8.0f)), 16.0f, 6.0f), textPrimary, seekSize, null, null,
                        0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262120);
                composer.endReplaceGroup(false);
            }
            Channel shownChannel = (Channel) selectedChannel.getValue();
            // The info panel needs both infoVisible and a selected channel.
            if ((Boolean) infoVisible.getValue() && shownChannel != null) {
                composer.startReplaceGroup(1356154289);
                Object rememberedValue14 = composer.rememberedValue();
                FocusRequester buttonsFocus = (FocusRequester) (rememberedValue14 == sentinel
                        ? FloatUtils.rememberFocusRequester(composer) : rememberedValue14);
                Object rememberedValue15 = composer.rememberedValue();
                if (rememberedValue15 == sentinel) {
                    // Requests focus for the buttons once when the panel enters composition.
                    rememberedValue15 = new RequestFocusEffect(buttonsFocus, null, (byte) 5);
                    composer.updateRememberedValue(rememberedValue15);
                }
                Equality.LaunchedEffect((SuspendFunction2) rememberedValue15, composer, UnitObject.UNIT);
                UiModifier infoModifier = ModifierUtils.padHV(Backgrounds.background(ClipModifier.fillWidth(boxScope.align(empty, LayoutConstants.BOTTOM_CENTER), 1.0f),
                        TimeValue.withAlpha(0.85f, appColors.background), rectangle), 24.0f, 14.0f);
                HexLayout columnPolicy = HexLayout.columnPolicy(Alignments.VERTICAL_TOP, LayoutConstants.ALIGN_START, composer, 0);
                long keyHash2 = composer.compositeKey;
                int keyHashInt2 = (int) (keyHash2 ^ keyHash2 >>> 32);
                CompositionRef localMap2 = composer.currentLocals();
                UiModifier materialized2 = ModifierUtils.materialize(composer, infoModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updater.set(setPolicy, composer, columnPolicy);
                Updater.set(setLocals, composer, localMap2);
                FloatUtils.setKeyHash(keyHashInt2, composer, setKeyHash, composer);
                Updater.set(setModifier, composer, materialized2);
                VerticalAlign centerVertically = LayoutConstants.ALIGN_CENTER_VERTICALLY;
                BoxMeasure titleRowPolicy = BoxLayouts.rememberBox(Alignments.HORIZONTAL_START, centerVertically, composer, 48);
                long keyHash3 = composer.compositeKey;
                int keyHashInt3 = (int) (keyHash3 ^ keyHash3 >>> 32);
                CompositionRef localMap3 = composer.currentLocals();
                UiModifier materialized3 = ModifierUtils.materialize(composer, empty);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updater.set(setPolicy, composer, titleRowPolicy);
                Updater.set(setLocals, composer, localMap3);
                FloatUtils.setKeyHash(keyHashInt3, composer, setKeyHash, composer);
                Updater.set(setModifier, composer, materialized3);
                TextComposables.text(shownChannel.name, null, appColors.textPrimary, FlowUtils.sp(24), FontWeights.SEMI_BOLD, null, 0L, null,
                        0L, 0, false, 0, 0, null, composer, 1572864, 0, 262058);
                Spacers.spacer(composer, ClipModifier.width(empty, 12.0f));
                // Tags joined with " · ", nulls dropped: "libmpv" for the mpv engine, and "⏾ "
                // plus the sleep timer end as a clock time when it is positive. With neither, the
                // text is empty.
                TextComposables.text(ListJoin.joinToString(CollectionsHelper.listOfNotNull(new String[]{
                        Equality.areEqual((String) engine.getValue(), "mpv") ? "libmpv" : null,
                        ((Number) sleepTimerEnd.getValue()).longValue() > 0L
                                ? "\u23fe ".concat(formatTime(((Number) sleepTimerEnd.getValue()).longValue())) : null}),
                        " \u00b7 ", null, null, null, 62), null, appColors.textSecondary, FlowUtils.sp(12), null, null, 0L, null, 0L,
                        0, false, 0, 0, null, composer, 24576, 0, 262122);
                composer.endReplaceGroup(true);
                // The programme line appears only once currentProgramme is known.
                Program programme = (Program) currentProgramme.getValue();
                if (programme == null) {
                    composer.startReplaceGroup(1465548601);
                    composer.endReplaceGroup(false);
                } else {
                    composer.startReplaceGroup(1465548602);
                    TextComposables.text(UiHelpers.concat(formatTime(programme.start), " \u2013 ", formatTime(programme.stop), "  ", programme.title),
                            null, appColors.highlight, FlowUtils.sp(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262122);
                    composer.endReplaceGroup(false);
                }
                Spacing spacing = new Spacing(8.0f, new AlignLambda((byte) 22));
                UiModifier buttonsModifier = ModifierUtils.padEach(empty, 0.0f, 8.0f, 0.0f, 0.0f, 13);
                // The buttons content is rebuilt when any captured input changes: channel, view
                // model, engine, selection, context or colours.
                boolean buttonsChanged = composer.changedInstance(shownChannel) | (viewModelBits == 4 || composer.changedInstance(namedViewModel))
                        | composer.changed(engine) | composer.changed(selectedChannel) | composer.changedInstance(context)
                        | composer.changedInstance(appColors);
                Object rememberedValue16 = composer.rememberedValue();
                if (buttonsChanged || rememberedValue16 == sentinel) {
                    ActionButtonsContent buttonsContent = new ActionButtonsContent(shownChannel, namedViewModel, engine, seekMessage, activeDialog,
                            quickMenuVisible, infoVisible, selectedChannel, context, currentProgramme, appColors, buttonsFocus);
                    composer.updateRememberedValue(buttonsContent);
                    rememberedValue16 = buttonsContent;
                }
                // Lazy row of action buttons, 8 apart.
                JsonUtils.lazyRow(buttonsModifier, null, null, spacing, null, null, false, null, (Action2) rememberedValue16, composer, 24582, 494);
                String status = (String) statusText.getValue();
                Long switchMs = (Long) switchTime.getValue();
                // Status and switch time are joined like the tags, then the key legend is
                // appended. Example: status "OK" and 180 ms give "OK · Umschaltzeit 180 ms"
                // followed by the legend.
                String hint = ListJoin.joinToString(CollectionsHelper.listOfNotNull(new String[]{status,
                        switchMs != null ? "Umschaltzeit " + switchMs.longValue() + " ms" : null}), " \u00b7 ", null, null,
                        null, 62)
                        .concat("   \u00b7   \u25b2\u25bc Kanal \u00b7 \u25c0\u25b6 Timeshift \u00b7 0\u20139 Kanalnummer \u00b7 Zur\u00fcck = letzter Kanal");
                long hintColor = appColors.textSecondary;
                long hintSize = FlowUtils.sp(12);
                TextComposables.text(hint, ModifierUtils.padEach(empty, 0.0f, 4.0f, 0.0f, 0.0f, 13), hintColor, hintSize, null, null, 0L, null,
                        0L, 0, false, 0, 0, null, composer, 24624, 0, 262120);
                composer.endReplaceGroup(true);
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(1359250631);
                composer.endReplaceGroup(false);
            }
            String dialog = (String) activeDialog.getValue();
            if (dialog != null) {
                // Each case opens its own group key, so changing dialogs replaces the content
                // rather than reusing another dialog's slots.
                switch (dialog) {
                    case "tracks":
                        {
                            composer.startReplaceGroup(598037724);
                            Object dismiss = composer.rememberedValue();
                            if (dismiss == sentinel) {
                                // Each dismiss action wraps activeDialog with its own kind byte
                                // and is remembered once within its branch.
                                dismiss = new StateAction(activeDialog, (byte) 23);
                                composer.updateRememberedValue(dismiss);
                            }
                            PlayerOverlays.tracksDialog(namedViewModel, (Action) dismiss, composer, childFlags);
                            composer.endReplaceGroup(false);
                            break;
                        }
                    case "tsstop":
                        {
                            composer.startReplaceGroup(598045332);
                            // Computed fresh on each composition and passed to the stop dialog as
                            // a plain boolean.
                            boolean isMpv = Equality.areEqual((String) engine.getValue(), "mpv");
                            Object stopped = composer.rememberedValue();
                            if (stopped == sentinel) {
                                // onStopped wraps seekMessage with kind 20.
                                stopped = new StateAction(seekMessage, (byte) 20);
                                composer.updateRememberedValue(stopped);
                            }
                            Action onStopped = (Action) stopped;
                            Object dismiss = composer.rememberedValue();
                            if (dismiss == sentinel) {
                                dismiss = new StateAction(activeDialog, (byte) 21);
                                composer.updateRememberedValue(dismiss);
                            }
                            // 0xd88 fills the slots of the boolean and both actions; the view
                            // model slot is forwarded.
                            TimeshiftStopDialog(namedViewModel, isMpv, onStopped, (Action) dismiss, composer, 0xd88 | viewModelBits);
                            composer.endReplaceGroup(false);
                            break;
                        }
                    case "mini":
                        {
                            composer.startReplaceGroup(598043296);
                            Object dismiss = composer.rememberedValue();
                            if (dismiss == sentinel) {
                                dismiss = new StateAction(activeDialog, (byte) 26);
                                composer.updateRememberedValue(dismiss);
                            }
                            MiniChannelList(namedViewModel, (Action) dismiss, composer, childFlags);
                            composer.endReplaceGroup(false);
                            break;
                        }
                    case "multi":
                        {
                            composer.startReplaceGroup(598039552);
                            Object dismiss = composer.rememberedValue();
                            if (dismiss == sentinel) {
                                dismiss = new StateAction(activeDialog, (byte) 24);
                                composer.updateRememberedValue(dismiss);
                            }
                            PlayerOverlays.multiViewDialog(namedViewModel, (Action) dismiss, composer, childFlags);
                            composer.endReplaceGroup(false);
                            break;
                        }
                    case "sleep":
                        {
                            composer.startReplaceGroup(598041500);
                            Object dismiss = composer.rememberedValue();
                            if (dismiss == sentinel) {
                                dismiss = new StateAction(activeDialog, (byte) 25);
                                composer.updateRememberedValue(dismiss);
                            }
                            PlayerOverlays.sleepDialog(namedViewModel, (Action) dismiss, composer, childFlags);
                            composer.endReplaceGroup(false);
                            break;
                        }
                    // Unknown keys share group key 1359631559 with the null branch, so both occupy
                    // the same empty group.
                    default:
                        composer.startReplaceGroup(1359631559);
                        composer.endReplaceGroup(false);
                        break;
                }
            } else {
                composer.startReplaceGroup(1359631559);
                composer.endReplaceGroup(false);
            }
            composer.endReplaceGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Kind 11 routes the restart to FullscreenPlayer.
            endRestartGroup.block = new ViewModelRecompose(namedViewModel, $changed, (byte) 11);
        }
    }

    /**
     * Moves playback by seconds and reports the result in message. With the "mpv" engine only the
     * message is set, e.g. "+10 s" or "-10 s", and the method returns before any ExoPlayer call.
     */
    public static final void seekBy(PlayerViewModel namedViewModel, StateValue engine, MutableState2 message, int seconds) {
        if (Equality.areEqual((String) engine.getValue(), "mpv")) {
            // Only positive values get an explicit "+"; negatives carry their own "-", and zero
            // prints "0 s".
            String sign = seconds > 0 ? "+" : "";
            message.setValue(new StringBuilder(sign).append(seconds).append(" s").toString());
            return;
        }
        androidx.media3.exoplayer.ExoPlayer player = namedViewModel.playback().player;
        // seconds * 1000L widens to long before adding. Example: position 5000 ms and seconds -10
        // give target -5000, which is clamped to 0.
        long target = player.getCurrentPosition() + seconds * 1000L;
        long clamped = target < 0L ? 0L : target;
        // The seek stays within the current media item.
        player.seekTo(player.getCurrentMediaItemIndex(), clamped);
        // Under 3 seconds behind shows "LIVE"; otherwise minutes and zero-padded seconds with a
        // U+2212 minus, e.g. 125 gives "−2:05 hinter Live".
        long behind = namedViewModel.playback().behindLiveSeconds();
        message.setValue(behind < 3L ? "LIVE"
                : "\u2212" + behind / 60L + ":"
                + String.format("%02d", Arrays.copyOf(new Object[]{Long.valueOf(behind % 60L)}, 1)) + " hinter Live");
    }

    /** seekBy under the name the seek buttons (SeekAction) and the player's keys call it by. */
    public static final void seekRelative(PlayerViewModel namedViewModel, StateValue engine, MutableState2 message, int seconds) {
        // Same parameters, delegated unchanged.
        seekBy(namedViewModel, engine, message, seconds);
    }

    /**
     * Horizontal row of category chips, 6 apart; CategoryChipsContent builds the items and is
     * rebuilt when the selection, view model or category list changes.
     */
    public static final void CategoryChips(PlayerViewModel namedViewModel, Composer composer, int $changed) {
        composer.startRestartGroup(-248536019);
        int dirty = (composer.changedInstance(namedViewModel) ? 4 : 2) | $changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            MutableState2 categories = FlowUtils.collectAsState(namedViewModel.categories, composer);
            MutableState2 selectedCategory = FlowUtils.collectAsState(namedViewModel.selectedCategory, composer);
            AppColors appColors = (AppColors) composer.consume(Locals.colors);
            UiModifier rowModifier = ModifierUtils.padSymmetric(ClipModifier.fillWidth(Empty.INSTANCE, 1.0f), 6.0f, 0.0f, 2);
            Spacing spacing = new Spacing(6.0f, new AlignLambda((byte) 22));
            boolean contentChanged = composer.changed(selectedCategory) | ((dirty & 0xe) == 4 || composer.changedInstance(namedViewModel))
                    | composer.changed(categories);
            Object rememberedValue = composer.rememberedValue();
            if (contentChanged || rememberedValue == Sentinel.EMPTY) {
                rememberedValue = new CategoryChipsContent(namedViewModel, selectedCategory, categories, (byte) 8);
                composer.updateRememberedValue(rememberedValue);
            }
            JsonUtils.lazyRow(rowModifier, null, null, spacing, null, null, false, null, (Action2) rememberedValue, composer, 24582, 494);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ViewModelRecompose(namedViewModel, $changed, (byte) 6);
        }
    }

    /**
     * Group list column on a padded surface, items 2 apart; ListContent receives groups,
     * categories, counts and both selections.
     */
    public static final void GroupList(PlayerViewModel namedViewModel, UiModifier modifier, Composer composer, int $changed) {
        composer.startRestartGroup(1818609005);
        int dirty = $changed | (composer.changedInstance(namedViewModel) ? 4 : 2);
        // The modifier's slot comes only from $changed; WideLayout passes its preview flags for
        // it.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            AppColors appColors = (AppColors) composer.consume(Locals.colors);
            MutableState2 categories = FlowUtils.collectAsState(namedViewModel.categories, composer);
            MutableState2 selectedCategory = FlowUtils.collectAsState(namedViewModel.selectedCategory, composer);
            MutableState2 categoryCounts = FlowUtils.collectAsState(namedViewModel.categoryCounts, composer);
            MutableState2 channelGroups = FlowUtils.collectAsState(namedViewModel.channelGroups, composer);
            MutableState2 selectedGroup = FlowUtils.collectAsState(namedViewModel.getSelectedGroup(), composer);
            UiModifier listModifier = ModifierUtils.padAll(Backgrounds.background(DelayUtil.padding(modifier, DpFactory.dp(12.0f)),
                    appColors.surface, Equality.DEFAULT), 6.0f);
            Spacing spacing = new Spacing(2.0f, new AlignLambda((byte) 22));
            boolean contentChanged = composer.changed(channelGroups) | composer.changed(selectedGroup)
                    | ((dirty & 0xe) == 4 || composer.changedInstance(namedViewModel)) | composer.changed(categories)
                    | composer.changed(selectedCategory) | composer.changed(categoryCounts);
            Object rememberedValue = composer.rememberedValue();
            if (contentChanged || rememberedValue == Sentinel.EMPTY) {
                ListContent listContent = new ListContent(channelGroups, namedViewModel, selectedGroup, categories, selectedCategory,
                        categoryCounts, (byte) 2);
                composer.updateRememberedValue(listContent);
                rememberedValue = listContent;
            }
            JsonUtils.lazyColumn(listModifier, null, null, spacing, null, null, false, null, (Action2) rememberedValue, composer, 24576, 494);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Kind 4 routes the restart to GroupList.
            endRestartGroup.block = new ModifierRecompose(namedViewModel, modifier, $changed, (byte) 4);
        }
    }

    /**
     * One list row: the label with weight 1 and an optional count, wrapped in buildCardModifier
     * with selected as the favourite tint. Bit 8 of $default defaults onLongClick to null.
     */
    public static final void ListRow(String label, Integer count, boolean selected, Action onLongClick, Action onClick,
            Composer composer, int $changed, int $default) {
        composer.startRestartGroup(-1765897920);
        int labelFlags;
        // Label and count slots are computed only when the caller left them empty; selected and
        // onClick are always compared.
        if (($changed & 6) == 0) {
            labelFlags = $changed | (composer.changed(label) ? 4 : 2);
        } else {
            labelFlags = $changed;
        }
        int countFlags = (($changed & 0x30) == 0 ? labelFlags | (composer.changed(count) ? 32 : 16) : labelFlags)
                | (composer.changed(selected) ? 256 : 128);
        int longClickDefault = $default & 8;
        // 0xc00 fills the long-click slot when it is defaulted.
        int dirty = (longClickDefault != 0 ? countFlags | 0xc00 : countFlags | (composer.changedInstance(onLongClick) ? 2048 : 1024))
                | (composer.changedInstance(onClick) ? 16384 : 8192);
        Action longClick;
        // 0x2493 against 9362: the body is skipped only when all five slots report "same" and no
        // rerun is forced.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            if (longClickDefault != 0) {
                longClick = null;
            } else {
                longClick = onLongClick;
            }
            AppColors appColors = (AppColors) composer.consume(Locals.colors);
            // onClick becomes the card click (slot 4 shifted right by 6 into 0x380), selected the
            // favourite flag (shifted right 3 into 0x70), and longClick the onFocusAction (shifted
            // left 6 into 0x70000), with a constant 6 for the base. $default 12 leaves the card's
            // long-click argument null and its width dp(8). A non-null onLongClick therefore turns
            // the row into combinedClickable.
            UiModifier rowModifier = ModifierUtils.padHV(buildCardModifier(ClipModifier.fillWidth(Empty.INSTANCE, 1.0f), selected, onClick,
                    null, null, longClick, composer, dirty << 6 & 0x70000 | (dirty >> 3 & 0x70 | 6 | dirty >> 6 & 0x380), 12), 10.0f, 8.0f);
            BoxMeasure rowPolicy = BoxLayouts.rememberBox(Alignments.HORIZONTAL_START, LayoutConstants.ALIGN_TOP, composer, 0);
            long keyHash = composer.compositeKey;
            int keyHashInt = (int) (keyHash ^ keyHash >>> 32);
            CompositionRef localMap = composer.currentLocals();
            UiModifier materialized = ModifierUtils.materialize(composer, rowModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(NodeHolder.ROOT);
            } else {
                composer.useNode();
            }
            Updater.set(LayoutConstants.SET_MEASURE_POLICY, composer, rowPolicy);
            Updater.set(LayoutConstants.SET_LOCALS, composer, localMap);
            Integer keyHashValue = keyHashInt;
            Updater.set(LayoutConstants.SET_KEY_HASH, composer, keyHashValue);
            Updater.validate(composer);
            Updater.set(LayoutConstants.SET_MODIFIER, composer, materialized);
            long textColor = selected ? appColors.accent : appColors.textPrimary;
            TextComposables.text(label, new FillSpacer(1.0f, true), textColor, FlowUtils.sp(14), null, null, 0L, null, 0L, 2, false, 1, 0,
                    null, composer, dirty & 0xe | 0x6000, 24960, 241640);
            // The count shows only when non-null; a count of 0 still prints "0".
            if (count != null) {
                composer.startReplaceGroup(-854127763);
                TextComposables.text(String.valueOf(count.intValue()), null, appColors.textSecondary, FlowUtils.sp(12), null, null, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
            } else {
                composer.startReplaceGroup(-708109786);
            }
            composer.endReplaceGroup(false);
            composer.endReplaceGroup(true);
        } else {
            composer.skipToGroupEnd();
            // When skipped the argument is kept as given, so the restart block passes it on
            // unchanged.
            longClick = onLongClick;
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ListRowRecompose(label, count, selected, longClick, onClick, $changed, $default);
        }
    }

    /**
     * Channel browser: full-screen content inside insets padding, with a channel dialog on top
     * while dialogState is non-null.
     */
    public static final void ChannelBrowser(PlayerViewModel namedViewModel, Action onBack, Action onDismiss,
            ChannelDialogState dialogState, Action2 onSelect, Composer composer, int $changed) {
        composer.startRestartGroup(-1207682620);
        int dirty = $changed | (composer.changedInstance(namedViewModel) ? 4 : 2) | (composer.changedInstance(onBack) ? 32 : 16)
                | (composer.changedInstance(onDismiss) ? 256 : 128) | (composer.changed(dialogState) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            Object rememberedValue = composer.rememberedValue();
            Marker sentinel = Sentinel.EMPTY;
            // Remembered once, so the select action keeps the onSelect instance of the first
            // composition.
            if (rememberedValue == sentinel) {
                rememberedValue = new ChannelSelectAction(onSelect, (byte) 0);
                composer.updateRememberedValue(rememberedValue);
            }
            Action2 selectAction = (Action2) rememberedValue;
            Composables.show(Composables.insetsPadding(ClipModifier.FILL), null,
                    ComposeLambda.wrap(703136942, new ContentLambda(selectAction, namedViewModel, onBack, onDismiss, (byte) 2), composer),
                    composer, 3072);
            if (dialogState == null) {
                composer.startReplaceGroup(868596283);
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(868596284);
                Object rememberedValue1 = composer.rememberedValue();
                if (rememberedValue1 == sentinel) {
                    rememberedValue1 = new DismissAction(onSelect, (byte) 0);
                    composer.updateRememberedValue(rememberedValue1);
                }
                Action dismissAction = (Action) rememberedValue1;
                // 256 in onDismiss's slot means the caller already reported it different; only
                // then is the action below rebuilt.
                boolean dismissChanged = (dirty & 0x380) == 256;
                Object rememberedValue2 = composer.rememberedValue();
                if (dismissChanged || rememberedValue2 == sentinel) {
                    rememberedValue2 = new ContextAction(onSelect, onDismiss, (byte) 20);
                    composer.updateRememberedValue(rememberedValue2);
                }
                // dirty & 0xe | 8 forwards the view model slot; 16 is passed as the defaults.
                ChannelDialogs.dialog(namedViewModel, dialogState, dismissAction, (Action) rememberedValue2, null, composer, dirty & 0xe | 8, 16);
                composer.endReplaceGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ChannelBrowserRecompose(namedViewModel, onBack, onDismiss, dialogState, onSelect, $changed);
        }
    }

    /**
     * Home screen: a content state starting null, and MainContent wrapped in a provider that puts
     * onSearch under cardPadding instead of passing it down.
     */
    public static final void MainScreen(PlayerViewModel namedViewModel, Action onSettings, Action onChannels, Action onSearch,
            Composer composer, int $changed) {
        namedViewModel.getClass();
        onSettings.getClass();
        composer.startRestartGroup(-1098779564);
        int dirty = (composer.changedInstance(namedViewModel) ? 4 : 2) | $changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == Sentinel.EMPTY) {
                rememberedValue = States.mutableStateOf(null);
                composer.updateRememberedValue(rememberedValue);
            }
            // Created once; MainContent receives it together with the view model and the two
            // actions.
            MutableState2 contentState = (MutableState2) rememberedValue;
            MetadataKeys.provideLocals(cardPadding.provides(onSearch),
                    ComposeLambda.wrap(-1684138092, new MainContent(namedViewModel, onSettings, onChannels, contentState), composer),
                    composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // MainContent also serves as the restart block (kind 3), there holding onSearch
            // instead of the state.
            endRestartGroup.block = new MainContent(namedViewModel, onSettings, onChannels, onSearch, $changed, (byte) 3);
        }
    }

    /**
     * Now-playing panel: a header with the title, a loading indicator and three buttons, then the
     * channel name, the current programme with a progress bar, poster, rating and description, a
     * browser link and a status footer. Compact mode shrinks padding and fonts and drops poster
     * and description.
     */
    public static final void NowPlayingPanel(PlayerViewModel namedViewModel, UiModifier modifier, Action onSettings, boolean compact,
            Action onChannels, Composer composer, int $changed, int $default) {
        Marker sentinel = Sentinel.EMPTY;
        composer.startRestartGroup(286961664);
        int dirty = (composer.changedInstance(namedViewModel) ? 4 : 2) | $changed;
        if (($changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onSettings) ? 256 : 128;
        }
        // Bit 8 of $default defaults compact to false; 0xc00 then fills its slot.
        int compactDefault = $default & 8;
        if (compactDefault != 0) {
            dirty |= 0xc00;
        } else if (($changed & 0xc00) == 0) {
            dirty |= composer.changed(compact) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onChannels) ? 16384 : 8192;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            if (compactDefault != 0) {
                compact = false;
            }
            AppColors appColors = (AppColors) composer.consume(Locals.colors);
            StateValue previewChannel = FlowUtils.collectAsState(namedViewModel.previewChannel, composer);
            StateValue selectedChannel = FlowUtils.collectAsState(namedViewModel.selectedChannel, composer);
            StateValue statusText = FlowUtils.collectAsState(namedViewModel.statusText, composer);
            StateValue switchTime = FlowUtils.collectAsState(namedViewModel.switchTimeMs, composer);
            StateValue loading = FlowUtils.collectAsState(namedViewModel.loading, composer);
            // The preview channel wins over the selected one; both may be null, in which case the
            // programme block is skipped.
            Channel channel = (Channel) previewChannel.getValue();
            if (channel == null) {
                channel = (Channel) selectedChannel.getValue();
            }
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == sentinel) {
                rememberedValue = States.mutableStateOf(null);
                composer.updateRememberedValue(rememberedValue);
            }
            MutableState2 programmeState = (MutableState2) rememberedValue;
            StateValue indexState = FlowUtils.collectAsState(namedViewModel.channelIndex, composer);
            Long channelId = channel != null ? Long.valueOf(channel.id) : null;
            Integer indexKey = ((Number) indexState.getValue()).intValue();
            boolean channelChanged = composer.changedInstance(channel);
            int viewModelBits = dirty & 0xe;
            // Rebuilt when the channel instance or the view model changes, and launched with
            // channel id and index as keys.
            boolean loadChanged = channelChanged | (viewModelBits == 4 || composer.changedInstance(namedViewModel));
            Object rememberedValue1 = composer.rememberedValue();
            if (loadChanged || rememberedValue1 == sentinel) {
                rememberedValue1 = new ProgrammeLoadEffect(channel, namedViewModel, programmeState, null);
                composer.updateRememberedValue(rememberedValue1);
            }
            Equality.LaunchedEffectKeys(channelId, indexKey, (SuspendFunction2) rememberedValue1, composer);
            // Inner padding 8 in compact mode, 14 otherwise.
            UiModifier panelModifier = ModifierUtils.padAll(Backgrounds.background(DelayUtil.padding(modifier, DpFactory.dp(12.0f)),
                    appColors.surface, Equality.DEFAULT), compact ? 8.0f : 14.0f);
            Arrangements verticalTop = Alignments.VERTICAL_TOP;
            HorizontalAlign alignStart = LayoutConstants.ALIGN_START;
            HexLayout columnPolicy = HexLayout.columnPolicy(verticalTop, alignStart, composer, 0);
            long keyHash = composer.compositeKey;
            CompositionRef localMap = composer.currentLocals();
            UiModifier materialized = ModifierUtils.materialize(composer, panelModifier);
            int keyHashInt = (int) (keyHash ^ keyHash >>> 32);
            NodeFactory nodeFactory = NodeHolder.ROOT;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = LayoutConstants.SET_MEASURE_POLICY;
            Updater.set(setPolicy, composer, columnPolicy);
            NodeSetter setLocals = LayoutConstants.SET_LOCALS;
            Updater.set(setLocals, composer, localMap);
            Integer keyHashValue = keyHashInt;
            NodeSetter setKeyHash = LayoutConstants.SET_KEY_HASH;
            Updater.set(setKeyHash, composer, keyHashValue);
            Updater.validate(composer);
            NodeSetter setModifier = LayoutConstants.SET_MODIFIER;
            Updater.set(setModifier, composer, materialized);

            VerticalAlign centerVertically = LayoutConstants.ALIGN_CENTER_VERTICALLY;
            Empty empty = Empty.INSTANCE;
            Arrangements horizontalStart = Alignments.HORIZONTAL_START;
            BoxMeasure headerPolicy = BoxLayouts.rememberBox(horizontalStart, centerVertically, composer, 48);
            long keyHash2 = composer.compositeKey;
            int keyHashInt2 = (int) (keyHash2 ^ keyHash2 >>> 32);
            CompositionRef localMap2 = composer.currentLocals();
            UiModifier materialized2 = ModifierUtils.materialize(composer, empty);
            composer.startNode();
            StateValue programmeValue = programmeState;
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(setPolicy, composer, headerPolicy);
            Updater.set(setLocals, composer, localMap2);
            FloatUtils.setKeyHash(keyHashInt2, composer, setKeyHash, composer);
            Updater.set(setModifier, composer, materialized2);
            long accent = appColors.accent;
            FontWeights bold = FontWeights.BOLD;
            TextComposables.text("FOX", null, accent, FlowUtils.sp(20), bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262058);
            long textPrimary = appColors.textPrimary;
            FontWeights semiBold = FontWeights.SEMI_BOLD;
            TextComposables.text("-PLAYER", null, textPrimary, FlowUtils.sp(20), semiBold, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    1597446, 0, 262058);
            Spacers.spacer(composer, new FillSpacer(1.0f, true));
            // The spinner needs perfMode on, enhanced mode not "aus" and lite mode off; otherwise
            // the text "lädt …" stands in.
            boolean showSpinner = ((PerfSettings) FlowUtils.collectAsState(namedViewModel.getSettings(), composer).getValue()).perfMode
                    && !Equality.areEqual(MetadataKeys.enhancedModeSetting, "aus") && !MetadataKeys.liteMode;
            if ((Boolean) loading.getValue()) {
                composer.startReplaceGroup(1670667234);
                if (showSpinner) {
                    composer.startReplaceGroup(746629467);
                    Progress.circular(ClipModifier.squareSize(empty, 18.0f), appColors.accent, 2.0f, 0L, 0, 0.0f, composer, 390);
                    composer.endReplaceGroup(false);
                } else {
                    composer.startReplaceGroup(746632343);
                    TextComposables.text("l\u00e4dt \u2026", null, appColors.textSecondary, FlowUtils.sp(12), null, null, 0L, null, 0L, 0,
                            false, 0, 0, null, composer, 24582, 0, 262122);
                    composer.endReplaceGroup(false);
                }
            } else {
                composer.startReplaceGroup(1670815228);
            }
            composer.endReplaceGroup(false);
            Spacers.spacer(composer, ClipModifier.width(empty, 8.0f));
            // Reads the search action that MainScreen provided; outside MainScreen the local's
            // default is used.
            Action onSearch = (Action) composer.consume(PlayerScreens.cardPadding);
            long searchColor = appColors.textPrimary;
            // 29 defaults every optional argument, so each button is a plain clickable. The search
            // button passes flags 6; onChannels' slot 4 is shifted right by 6 into the click slot,
            // and onSettings' slot already sits at 0x380.
            TextComposables.text("\ud83d\udd0d", ModifierUtils.padHV(buildCardModifier(empty, false, onSearch, null, null, null, composer, 6, 29),
                    8.0f, 4.0f), searchColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262136);
            Spacers.spacer(composer, ClipModifier.width(empty, 4.0f));
            long channelsColor = appColors.textPrimary;
            TextComposables.text("\u2630 Kan\u00e4le",
                    ModifierUtils.padHV(buildCardModifier(empty, false, onChannels, null, null, null, composer, dirty >> 6 & 0x380 | 6, 29),
                            8.0f, 4.0f), channelsColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262136);
            Spacers.spacer(composer, ClipModifier.width(empty, 4.0f));
            long settingsColor = appColors.textPrimary;
            TextComposables.text("\u2699 Einstellungen",
                    ModifierUtils.padHV(buildCardModifier(empty, false, onSettings, null, null, null, composer, dirty & 0x380 | 6, 29), 8.0f, 4.0f),
                    settingsColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262136);
            composer.endReplaceGroup(true);
            Spacers.spacer(composer, ClipModifier.height(empty, 6.0f));
            if (channel != null) {
                composer.startReplaceGroup(-2034445065);
                // Name capped by the arguments that follow, at 16 sp in compact mode and 22 sp
                // otherwise.
                TextComposables.text(channel.name, null, appColors.textPrimary, compact ? FlowUtils.sp(16) : FlowUtils.sp(22), semiBold, null,
                        0L, null, 0L, 2, false, 1, 0, null, composer, 1572864, 24960, 241578);
                Program programme = (Program) programmeValue.getValue();
                if (programme == null) {
                    composer.startReplaceGroup(-2034271435);
                    composer.endReplaceGroup(false);
                } else {
                    composer.startReplaceGroup(-2034271434);
                    TextComposables.text(UiHelpers.concat(formatTime(programme.start), " \u2013 ", formatTime(programme.stop), "  ", programme.title),
                            null, appColors.highlight, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 24960, 241658);
                    long currentTimeMillis = System.currentTimeMillis();
                    long programmeStart = programme.start;
                    // Fraction of the programme elapsed, clamped to 0..1: start 0, stop 5400000
                    // and now 2700000 give 0.5, before the start 0, after the end 1. It is
                    // computed at composition, so the bar moves only when the panel recomposes.
                    float progress = States.coerceIn((float) (currentTimeMillis - programmeStart) / (programme.stop - programmeStart), 0.0f, 1.0f);
                    long progressColor = appColors.accent;
                    long trackColor = appColors.background;
                    UiModifier progressModifier = ClipModifier.height(ModifierUtils.padSymmetric(ClipModifier.fillWidth(empty, 1.0f), 0.0f, 4.0f, 1), 3.0f);
                    boolean progressChanged = composer.changed(progress);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (progressChanged || rememberedValue2 == sentinel) {
                        // The lambda captures progress and is replaced whenever the value changes.
                        rememberedValue2 = (Action) () -> Float.valueOf(progress);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Progress.linear((Action) rememberedValue2, progressModifier, progressColor, trackColor, 0, 0.0f, null, composer, 48);
                    // A new, empty movie info state per title; MovieInfoEffect, launched with the
                    // title as key, fills it.
                    boolean titleChanged = composer.changed(programme.title);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (titleChanged || rememberedValue3 == sentinel) {
                        rememberedValue3 = States.mutableStateOf(null);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    StateValue movieInfo = (MutableState2) rememberedValue3;
                    String title = programme.title;
                    boolean infoChanged = composer.changed(movieInfo) | (viewModelBits == 4 || composer.changedInstance(namedViewModel))
                            | composer.changedInstance(programme);
                    Object rememberedValue4 = composer.rememberedValue();
                    if (infoChanged || rememberedValue4 == sentinel) {
                        rememberedValue4 = new MovieInfoEffect(namedViewModel, programme, movieInfo, null, (byte) 8);
                        composer.updateRememberedValue(rememberedValue4);
                    }
                    Equality.LaunchedEffect((SuspendFunction2) rememberedValue4, composer, title);
                    BoxMeasure detailsPolicy = BoxLayouts.rememberBox(horizontalStart, LayoutConstants.ALIGN_TOP, composer, 0);
                    long keyHash3 = composer.compositeKey;
                    int keyHashInt3 = (int) (keyHash3 ^ keyHash3 >>> 32);
                    CompositionRef localMap3 = composer.currentLocals();
                    UiModifier materialized3 = ModifierUtils.materialize(composer, empty);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(setPolicy, composer, detailsPolicy);
                    Updater.set(setLocals, composer, localMap3);
                    FloatUtils.setKeyHash(keyHashInt3, composer, setKeyHash, composer);
                    Updater.set(setModifier, composer, materialized3);
                    // Poster only in normal mode, and only once the movie info carries a poster
                    // URL.
                    if (!compact) {
                        composer.startReplaceGroup(-1723426704);
                        MovieInfo info = (MovieInfo) movieInfo.getValue();
                        String posterUrl;
                        if (info != null) {
                            posterUrl = info.posterUrl;
                        } else {
                            posterUrl = null;
                        }
                        if (posterUrl == null) {
                            composer.startReplaceGroup(-1886620271);
                            composer.endReplaceGroup(false);
                        } else {
                            composer.startReplaceGroup(-1886620270);
                            ScaleMode crop = ContentScales.CROP;
                            RemoteImage.show(posterUrl, "Poster",
                                    DelayUtil.padding(ClipModifier.height(ClipModifier.width(ModifierUtils.padEach(empty, 0.0f, 0.0f, 10.0f, 0.0f, 11), 70.0f), 105.0f),
                                            DpFactory.dp(8.0f)), crop, composer, 1572912);
                            composer.endReplaceGroup(false);
                        }
                        composer.endReplaceGroup(false);
                    } else {
                        composer.startReplaceGroup(-1886408850);
                        composer.endReplaceGroup(false);
                    }
                    HexLayout textColumnPolicy = HexLayout.columnPolicy(verticalTop, alignStart, composer, 0);
                    long keyHash4 = composer.compositeKey;
                    int keyHashInt4 = (int) (keyHash4 ^ keyHash4 >>> 32);
                    CompositionRef localMap4 = composer.currentLocals();
                    UiModifier materialized4 = ModifierUtils.materialize(composer, empty);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(setPolicy, composer, textColumnPolicy);
                    Updater.set(setLocals, composer, localMap4);
                    FloatUtils.setKeyHash(keyHashInt4, composer, setKeyHash, composer);
                    Updater.set(setModifier, composer, materialized4);
                    MovieInfo rated = (MovieInfo) movieInfo.getValue();
                    // The rating line appears only with at least one vote; rated becomes null
                    // otherwise.
                    if (rated == null || rated.voteCount <= 0) {
                        rated = null;
                    }
                    if (rated == null) {
                        composer.startReplaceGroup(-951983159);
                        composer.endReplaceGroup(false);
                    } else {
                        composer.startReplaceGroup(-951983158);
                        Double rating = rated.rating;
                        Integer year = rated.year;
                        // Formatting without a locale uses the device's default, so 7.3 may print
                        // as "7,3"; the year part is appended only when known.
                        TextComposables.text(String.format("\u2605 %.1f \u00b7 TMDB%s",
                                Arrays.copyOf(new Object[]{rating, year != null ? UiHelpers.withNumber(" \u00b7 ", year.intValue()) : ""}, 2)),
                                null, appColors.accent, FlowUtils.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0,
                                262122);
                        composer.endReplaceGroup(false);
                    }
                    // fall back to the movie overview when the guide has no description
                    String description = programme.description;
                    if (TextChecks.isBlank(description)) {
                        MovieInfo fallback = (MovieInfo) movieInfo.getValue();
                        String overview;
                        if (fallback != null) {
                            overview = fallback.overview;
                        } else {
                            overview = null;
                        }
                        description = overview == null ? "" : overview;
                    }
                    // The description, or its fallback, is hidden in compact mode.
                    if (!compact) {
                        composer.startReplaceGroup(-951742102);
                        TextComposables.text(description, null, appColors.textSecondary, FlowUtils.sp(13), null, null, 0L, null, 0L, 2, false, 4, 0,
                                null, composer, 24576, 24960, 241642);
                    } else {
                        composer.startReplaceGroup(-951655612);
                    }
                    composer.endReplaceGroup(false);
                    composer.endReplaceGroup(true);
                    composer.endReplaceGroup(true);
                    composer.endReplaceGroup(false);
                }
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(-2032937256);
                composer.endReplaceGroup(false);
            }
            // Weighted spacer that pushes link and footer down; its fill flag is !compact.
            Spacers.spacer(composer, ColumnWeights.weight(empty, 1.0f, !compact));
            StateValue browserUrl = FlowUtils.collectAsState(namedViewModel.browserUrl, composer);
            UriOpener uriOpener = (UriOpener) composer.consume(UiLocals.URI_HANDLER);
            String url = (String) browserUrl.getValue();
            // The link appears only while browserUrl has a value; OpenUrlAction is rebuilt when
            // the URI handler, the URL or the view model changes.
            if (url == null) {
                composer.startReplaceGroup(-2032738547);
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(-2032738546);
                long linkColor = appColors.accent;
                long linkSize = FlowUtils.sp(13);
                boolean openChanged = composer.changedInstance(uriOpener) | composer.changed(url)
                        | (viewModelBits == 4 || composer.changedInstance(namedViewModel));
                Object rememberedValue2 = composer.rememberedValue();
                if (openChanged || rememberedValue2 == sentinel) {
                    rememberedValue2 = new OpenUrlAction(namedViewModel, uriOpener, url, (byte) 8);
                    composer.updateRememberedValue(rememberedValue2);
                }
                TextComposables.text("Im Browser \u00f6ffnen (stream.example)",
                        ModifierUtils.padHV(buildCardModifier(empty, false, (Action) rememberedValue2, null, null, null, composer, 6, 29), 8.0f, 4.0f),
                        linkColor, linkSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262120);
                composer.endReplaceGroup(false);
            }
            String status = (String) statusText.getValue();
            Long switchMs = (Long) switchTime.getValue();
            // Nulls are dropped before joining, so with status "Bereit" and no switch time the
            // footer is just "Bereit"; with both null it is empty and hidden.
            String footer = ListJoin.joinToString(CollectionsHelper.listOfNotNull(new String[]{status,
                    switchMs != null ? "Umschaltzeit: " + switchMs.longValue() + " ms" : null}), "  \u00b7  ", null, null,
                    null, 62);
            if (footer.length() > 0) {
                composer.startReplaceGroup(-896844667);
                TextComposables.text(footer, null, appColors.textSecondary, FlowUtils.sp(12), null, null, 0L, null, 0L, 0, false, 2, 0, null,
                        composer, 24576, 24576, 245738);
            } else {
                composer.startReplaceGroup(-2032324200);
            }
            composer.endReplaceGroup(false);
            composer.endReplaceGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block carries $default, so a defaulted compact stays false.
            endRestartGroup.block = new NowPlayingRecompose(namedViewModel, modifier, onSettings, compact, onChannels, $changed, $default);
        }
    }

    /**
     * Mini channel list overlay: a 380-wide translucent black panel with a title and a lazy list
     * of channels loaded by ListLoadEffect and scrolled to the selected channel.
     */
    public static final void MiniChannelList(PlayerViewModel namedViewModel, Action onDismiss, Composer composer, int $changed) {
        composer.startRestartGroup(-887410977);
        int dirty = $changed | (composer.changedInstance(namedViewModel) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            AppColors appColors = (AppColors) composer.consume(Locals.colors);
            MutableState2 selectedChannel = FlowUtils.collectAsState(namedViewModel.selectedChannel, composer);
            Object rememberedValue = composer.rememberedValue();
            Marker sentinel = Sentinel.EMPTY;
            if (rememberedValue == sentinel) {
                rememberedValue = States.mutableStateOf(EmptyList.INSTANCE);
                composer.updateRememberedValue(rememberedValue);
            }
            MutableState2 channels = (MutableState2) rememberedValue;
            int viewModelBits = dirty & 0xe;
            boolean viewModelChanged = viewModelBits == 4 || composer.changedInstance(namedViewModel);
            Object rememberedValue1 = composer.rememberedValue();
            if (viewModelChanged || rememberedValue1 == sentinel) {
                // Launched with UNIT as key and rebuilt only with the view model; it fills the
                // channels state created above.
                rememberedValue1 = new ListLoadEffect(namedViewModel, channels, null, (byte) 1);
                composer.updateRememberedValue(rememberedValue1);
            }
            Equality.LaunchedEffect((SuspendFunction2) rememberedValue1, composer, UnitObject.UNIT);
            Object rememberedValue2 = composer.rememberedValue();
            FocusRequester focusRequester = (FocusRequester) (rememberedValue2 == sentinel
                    ? FloatUtils.rememberFocusRequester(composer) : rememberedValue2);
            ListState listState = ListStates.remember(composer);
            List channelList = (List) channels.getValue();
            boolean scrollChanged = composer.changed(listState) | composer.changed(selectedChannel);
            Object rememberedValue3 = composer.rememberedValue();
            if (scrollChanged || rememberedValue3 == sentinel) {
                // Launched with the current list value as key, so it runs again once the loaded
                // channels replace the empty list.
                ScrollToChannelEffect scrollEffect = new ScrollToChannelEffect(listState, channels, selectedChannel, focusRequester, null);
                composer.updateRememberedValue(scrollEffect);
                rememberedValue3 = scrollEffect;
            }
            Equality.LaunchedEffect((SuspendFunction2) rememberedValue3, composer, channelList);
            // Back dismisses the list through onDismiss.
            CollectionsHelper.backHandler(false, onDismiss, composer, 48, 1);
            ModifierFactory fillMax = ClipModifier.FILL;
            AlignRef rootPolicy = MathFunctionsRef.boxPolicy(LayoutConstants.TOP_START, false);
            long keyHash = composer.compositeKey;
            int keyHashInt = (int) (keyHash ^ keyHash >>> 32);
            CompositionRef localMap = composer.currentLocals();
            UiModifier materialized = ModifierUtils.materialize(composer, fillMax);
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = NodeHolder.ROOT;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = LayoutConstants.SET_MEASURE_POLICY;
            Updater.set(setPolicy, composer, rootPolicy);
            NodeSetter setLocals = LayoutConstants.SET_LOCALS;
            Updater.set(setLocals, composer, localMap);
            Integer keyHashValue = keyHashInt;
            NodeSetter setKeyHash = LayoutConstants.SET_KEY_HASH;
            Updater.set(setKeyHash, composer, keyHashValue);
            Updater.validate(composer);
            NodeSetter setModifier = LayoutConstants.SET_MODIFIER;
            Updater.set(setModifier, composer, materialized);
            Empty empty = Empty.INSTANCE;
            UiModifier panelModifier = ModifierUtils.padAll(Backgrounds.background(ClipModifier.width(ClipModifier.fillHeight(empty, 1.0f), 380.0f),
                    TimeValue.withAlpha(0.78f, TimeValue.BLACK), Equality.DEFAULT), 8.0f);
            HexLayout columnPolicy = HexLayout.columnPolicy(Alignments.VERTICAL_TOP, LayoutConstants.ALIGN_START, composer, 0);
            long keyHash2 = composer.compositeKey;
            int keyHashInt2 = (int) (keyHash2 ^ keyHash2 >>> 32);
            CompositionRef localMap2 = composer.currentLocals();
            UiModifier materialized2 = ModifierUtils.materialize(composer, panelModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(setPolicy, composer, columnPolicy);
            Updater.set(setLocals, composer, localMap2);
            FloatUtils.setKeyHash(keyHashInt2, composer, setKeyHash, composer);
            Updater.set(setModifier, composer, materialized2);
            long accent = appColors.accent;
            long titleSize = FlowUtils.sp(16);
            TextComposables.text("Senderliste", ModifierUtils.padAll(empty, 6.0f), accent, titleSize, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 24630, 0, 262120);
            boolean viewModelChanged2 = viewModelBits == 4 || composer.changedInstance(namedViewModel);
            boolean contentChanged = composer.changed(selectedChannel) | viewModelChanged2 | composer.changedInstance(appColors);
            Object rememberedValue4 = composer.rememberedValue();
            if (contentChanged || rememberedValue4 == sentinel) {
                // ListContent gets the focus requester and onDismiss along with the channel and
                // colour states, and is rebuilt when the selection, view model or colours change.
                ListContent listContent = new ListContent(channels, namedViewModel, focusRequester, onDismiss, selectedChannel, appColors, (byte) 1);
                composer.updateRememberedValue(listContent);
                rememberedValue4 = listContent;
            }
            JsonUtils.lazyColumn(null, listState, null, null, null, null, false, null, (Action2) rememberedValue4, composer, 0, 509);
            composer.endReplaceGroup(true);
            composer.endReplaceGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Kind 3 routes the restart to MiniChannelList.
            endRestartGroup.block = new ActionRecompose((byte) 3, $changed, onDismiss, namedViewModel);
        }
    }

    /**
     * Single-column layout: preview, compact now-playing panel, category and playlist chips, then
     * a guide with a 130-wide header column and a 2-hour window.
     */
    public static final void CompactLayout(PlayerViewModel namedViewModel, Action onSettings, Action onChannels, Composer composer, int $changed) {
        composer.startRestartGroup(-1106591634);
        int dirty = $changed | (composer.changedInstance(namedViewModel) ? 4 : 2) | (composer.changedInstance(onSettings) ? 32 : 16)
                | (composer.changedInstance(onChannels) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ModifierFactory fillMax = ClipModifier.FILL;
            HexLayout columnPolicy = HexLayout.columnPolicy(Alignments.VERTICAL_TOP, LayoutConstants.ALIGN_START, composer, 0);
            long keyHash = composer.compositeKey;
            int keyHashInt = (int) (keyHash ^ keyHash >>> 32);
            CompositionRef localMap = composer.currentLocals();
            UiModifier materialized = ModifierUtils.materialize(composer, fillMax);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(NodeHolder.ROOT);
            } else {
                composer.useNode();
            }
            Updater.set(LayoutConstants.SET_MEASURE_POLICY, composer, columnPolicy);
            Updater.set(LayoutConstants.SET_LOCALS, composer, localMap);
            Integer keyHashValue = keyHashInt;
            Updater.set(LayoutConstants.SET_KEY_HASH, composer, keyHashValue);
            Updater.validate(composer);
            Updater.set(LayoutConstants.SET_MODIFIER, composer, materialized);
            Empty empty = Empty.INSTANCE;
            UiModifier previewModifier = MetadataKeysHelper.playerFrame(ClipModifier.fillWidth(empty, 1.0f));
            int viewModelBits = dirty & 0xe;
            PlayerPreview(namedViewModel, previewModifier, composer, 0x38 | viewModelBits);
            // 0xc38 fills the modifier and literal compact slots; onSettings' slot 1 is shifted
            // left 3 to slot 2, and onChannels' slot 2 shifted left 6 to slot 4, matching
            // NowPlayingPanel's order.
            NowPlayingPanel(namedViewModel, ModifierUtils.padAll(ClipModifier.fillWidth(empty, 1.0f), 8.0f), onSettings, true, onChannels, composer,
                    0xc38 | viewModelBits | dirty << 3 & 0x380 | dirty << 6 & 0xe000, 0);
            int childFlags = 8 | viewModelBits;
            CategoryChips(namedViewModel, composer, childFlags);
            PlaylistChips(namedViewModel, composer, childFlags);
            // 0xdb8 fills the modifier, width and hour slots; the view model slot is forwarded.
            EpgGrid(namedViewModel, fillMax, 130.0f, 2, composer, 0xdb8 | viewModelBits);
            composer.endReplaceGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new LayoutRecompose(namedViewModel, onSettings, onChannels, $changed, (byte) 2);
        }
    }

    /**
     * Video output: the mpv surface when the engine is "mpv" and has a state, otherwise an Android
     * view hosting the other player, with a resize mode taken from scaleMode.
     */
    public static final void VideoSurface(PlayerViewModel namedViewModel, Composer composer, int $changed) {
        namedViewModel.getClass();
        composer.startRestartGroup(793169624);
        boolean viewModelChanged = composer.changedInstance(namedViewModel);
        int resizeMode = 4;
        int dirty = (viewModelChanged ? 4 : 2) | $changed;
        RestartScope endRestartGroup;
        ViewModelRecompose recompose;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            StateValue engine = FlowUtils.collectAsState(namedViewModel.playerEngine, composer);
            StateValue mpvState = FlowUtils.collectAsState(namedViewModel.mpvState, composer);
            // Both are required: engine "mpv" and a non-null mpvState; otherwise the Android view
            // path runs.
            if (Equality.areEqual((String) engine.getValue(), "mpv") && (MpvState) mpvState.getValue() != null) {
                composer.startReplaceGroup(-1593610672);
                PlayerOverlays.mpvSurface(namedViewModel, composer, dirty & 0xe | 8);
                composer.endReplaceGroup(false);
                // The mpv branch ends the restart group itself and returns, registering kind 4;
                // the Android view path registers kind 5 at the end.
                endRestartGroup = composer.endRestartGroup();
                if (endRestartGroup != null) {
                    recompose = new ViewModelRecompose(namedViewModel, $changed, (byte) 4);
                    endRestartGroup.block = recompose;
                    return;
                }
                return;
            }
            // Empty group on the Android view path, so each branch opens its own group key.
            composer.startReplaceGroup(-1593585686);
            composer.endReplaceGroup(false);
            String scaleMode = (String) FlowUtils.collectAsState(namedViewModel.scaleMode, composer).getValue();
            // "zoom" keeps 4, "stretch" gives 3, and any other value, null included, gives 0.
            if (!Equality.areEqual(scaleMode, "zoom")) {
                if (Equality.areEqual(scaleMode, "stretch")) {
                    resizeMode = 3;
                } else {
                    resizeMode = 0;
                }
            }
            MutableState2 playerHolder = FlowUtils.collectAsState(namedViewModel.playerHolder, composer);
            ModifierFactory fillMax = ClipModifier.FILL;
            boolean modeChanged = composer.changed(resizeMode);
            Object rememberedValue = composer.rememberedValue();
            Marker sentinel = Sentinel.EMPTY;
            if (modeChanged || rememberedValue == sentinel) {
                // The factory is rebuilt per resize mode.
                rememberedValue = new SurfaceFactory(resizeMode);
                composer.updateRememberedValue(rememberedValue);
            }
            Action2 factory = (Action2) rememberedValue;
            Object rememberedValue1 = composer.rememberedValue();
            if (rememberedValue1 == sentinel) {
                // The release step is remembered once.
                rememberedValue1 = new SurfaceRelease((byte) 20);
                composer.updateRememberedValue(rememberedValue1);
            }
            Action2 release = (Action2) rememberedValue1;
            boolean updateChanged = composer.changed(playerHolder) | composer.changed(resizeMode);
            Object rememberedValue2 = composer.rememberedValue();
            if (updateChanged || rememberedValue2 == sentinel) {
                // The update step is rebuilt when the player holder state or the resize mode
                // changes.
                rememberedValue2 = new SurfaceUpdate(resizeMode, playerHolder);
                composer.updateRememberedValue(rememberedValue2);
            }
            // Hands factory, fill modifier, release and update to the Android view host.
            MetadataKeys.androidView(factory, fillMax, release, (Action2) rememberedValue2, composer, 3120);
        } else {
            composer.skipToGroupEnd();
        }
        endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        recompose = new ViewModelRecompose(namedViewModel, $changed, (byte) 5);
        endRestartGroup.block = recompose;
    }

    /**
     * Preview card: video on a black background through DelayUtil.padding with 12, clicks going to
     * ViewModelAction kind 12, a hint when no channel is selected, and compact statistics in the
     * top start corner.
     */
    public static final void PlayerPreview(PlayerViewModel namedViewModel, UiModifier modifier, Composer composer, int $changed) {
        namedViewModel.getClass();
        modifier.getClass();
        composer.startRestartGroup(983994362);
        int dirty = $changed | (composer.changedInstance(namedViewModel) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            AppColors appColors = (AppColors) composer.consume(Locals.colors);
            UiModifier previewModifier = Backgrounds.background(DelayUtil.padding(modifier, DpFactory.dp(12.0f)), TimeValue.BLACK, Equality.DEFAULT);
            int viewModelBits = dirty & 0xe;
            boolean viewModelChanged = viewModelBits == 4 || composer.changedInstance(namedViewModel);
            Object rememberedValue = composer.rememberedValue();
            if (viewModelChanged || rememberedValue == Sentinel.EMPTY) {
                rememberedValue = new ViewModelAction(namedViewModel, (byte) 12);
                composer.updateRememberedValue(rememberedValue);
            }
            // 21 = 1+4+16 defaults favourite, long-click and onFocusAction while keeping dp(12);
            // $changed 0 leaves every slot to be compared.
            UiModifier cardModifier = buildCardModifier(previewModifier, false, (Action) rememberedValue, null, DpFactory.dp(12.0f), null, composer, 0, 21);
            BoxAlign topStart = LayoutConstants.TOP_START;
            AlignRef boxPolicy = MathFunctionsRef.boxPolicy(topStart, false);
            long keyHash = composer.compositeKey;
            int keyHashInt = (int) (keyHash ^ keyHash >>> 32);
            CompositionRef localMap = composer.currentLocals();
            UiModifier materialized = ModifierUtils.materialize(composer, cardModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(NodeHolder.ROOT);
            } else {
                composer.useNode();
            }
            Updater.set(LayoutConstants.SET_MEASURE_POLICY, composer, boxPolicy);
            Updater.set(LayoutConstants.SET_LOCALS, composer, localMap);
            Integer keyHashValue = keyHashInt;
            Updater.set(LayoutConstants.SET_KEY_HASH, composer, keyHashValue);
            Updater.validate(composer);
            Updater.set(LayoutConstants.SET_MODIFIER, composer, materialized);
            BoxScope boxScope = LayoutConstants.BOX_SCOPE;
            VideoSurface(namedViewModel, composer, 0x38 | viewModelBits);
            Channel channel = (Channel) FlowUtils.collectAsState(namedViewModel.selectedChannel, composer).getValue();
            Empty empty = Empty.INSTANCE;
            // "Kanal wählen" centred over the video while no channel is selected.
            if (channel == null) {
                composer.startReplaceGroup(26275132);
                long hintColor = appColors.textSecondary;
                TextComposables.text("Kanal w\u00e4hlen", boxScope.align(empty, LayoutConstants.CENTER), hintColor, 0L, null, null, 0L, null, 0L, 0, false,
                        0, 0, null, composer, 6, 0, 262136);
            } else {
                composer.startReplaceGroup(26353934);
            }
            composer.endReplaceGroup(false);
            // Compact statistics (true) in the top start corner.
            StatsOverlay(namedViewModel, boxScope.align(empty, topStart), true, composer, 0x188 | viewModelBits);
            composer.endReplaceGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Kind 2 routes the restart to PlayerPreview.
            endRestartGroup.block = new ModifierRecompose(namedViewModel, modifier, $changed, (byte) 2);
        }
    }

    /**
     * One programme cell in a guide row: title and start time, tinted while running and greyed
     * once finished, with key handling for the window's edges and click and long-click actions.
     * isLast and startsBefore, computed by EpgChannelRow, tell the key handler whether the cell
     * touches the right or left edge of the window.
     */
    public static final void ProgrammeCell(PlayerViewModel namedViewModel, Channel channel, Program programme, boolean isLast,
            boolean startsBefore, long nowMs, Action2 onEdge, UiModifier modifier, Composer composer, int $changed) {
        // Read before the restart group opens, so programme must be non-null even when the body is
        // skipped.
        long programmeStart = programme.start;
        composer.startRestartGroup(566621684);
        int viewModelFlags = $changed | (composer.changedInstance(namedViewModel) ? 4 : 2);
        int flags = (composer.changed(channel) ? 32 : 16) | viewModelFlags | (composer.changed(programme) ? 256 : 128)
                | (composer.changed(isLast) ? 2048 : 1024) | (composer.changed(startsBefore) ? 16384 : 8192);
        // nowMs and onEdge are compared only when the caller left their slots empty; EpgChannelRow
        // fills both.
        if (($changed & 0x30000) == 0) {
            flags |= composer.changed(nowMs) ? 131072 : 65536;
        }
        int dirty = (($changed & 0x180000) == 0 ? flags | (composer.changedInstance(onEdge) ? 1048576 : 524288) : flags)
                | (composer.changed(modifier) ? 8388608 : 4194304);
        // 0x492493 against 4793490: the body is skipped only when all eight slots report "same"
        // and no rerun is forced.
        if (composer.shouldExecute(dirty & 1, (0x492493 & dirty) != 4793490)) {
            AppColors appColors = (AppColors) composer.consume(Locals.colors);
            long programmeEnd = programme.stop;
            // Half-open: running when start <= now < stop, finished when stop <= now, and a
            // programme still ahead is neither. Example with now 1000: start 500, stop 1000 is
            // finished and not running.
            boolean running = programmeStart <= nowMs && programmeEnd > nowMs;
            boolean finished;
            if (programmeEnd <= nowMs) {
                finished = true;
            } else {
                finished = false;
            }
            UiModifier cellModifier = ModifierUtils.padAll(ClipModifier.fillHeight(modifier, 1.0f), 2.0f);
            // ProgrammeKeyHandler is rebuilt when the isLast, onEdge or startsBefore slot reports
            // "different".
            boolean keyHandlerChanged = (dirty & 0x1c00) == 2048 | (0x380000 & dirty) == 1048576 | (0xe000 & dirty) == 16384;
            Object rememberedValue = composer.rememberedValue();
            Marker sentinel = Sentinel.EMPTY;
            if (keyHandlerChanged || rememberedValue == sentinel) {
                rememberedValue = new ProgrammeKeyHandler(isLast, onEdge, startsBefore);
                composer.updateRememberedValue(rememberedValue);
            }
            UiModifier keyModifier = DelayUtil.onPreviewKey(cellModifier, (Action2) rememberedValue);
            long background;
            // Running cells get a 14% accent, all others surfaceVariant, with dp(8) passed as the
            // shape.
            if (running) {
                background = TimeValue.withAlpha(0.14f, appColors.accent);
            } else {
                background = appColors.surfaceVariant;
            }
            UiModifier bgModifier = Backgrounds.background(keyModifier, background, DpFactory.dp(8.0f));
            int viewModelBits = dirty & 0xe;
            boolean viewModelChanged = viewModelBits == 4 || composer.changedInstance(namedViewModel);
            int channelBits = dirty & 0x70;
            int programmeBits = dirty & 0x380;
            boolean clickChanged = viewModelChanged | channelBits == 32 | programmeBits == 256;
            Object rememberedValue1 = composer.rememberedValue();
            if (clickChanged || rememberedValue1 == sentinel) {
                rememberedValue1 = new ProgrammeAction(namedViewModel, channel, programme, (byte) 4);
                composer.updateRememberedValue(rememberedValue1);
            }
            Action clickAction = (Action) rememberedValue1;
            boolean focusChanged = channelBits == 32 | (viewModelBits == 4 || composer.changedInstance(namedViewModel));
            Object rememberedValue2 = composer.rememberedValue();
            if (focusChanged || rememberedValue2 == sentinel) {
                rememberedValue2 = new ChannelAction(namedViewModel, channel, (byte) 4);
                composer.updateRememberedValue(rememberedValue2);
            }
            Action focusAction = (Action) rememberedValue2;
            Dp shape = DpFactory.dp(8.0f);
            boolean longClickChanged = (viewModelBits == 4 || composer.changedInstance(namedViewModel)) | channelBits == 32 | programmeBits == 256;
            Object rememberedValue3 = composer.rememberedValue();
            if (longClickChanged || rememberedValue3 == sentinel) {
                rememberedValue3 = new ProgrammeAction(namedViewModel, channel, programme, (byte) 5);
                composer.updateRememberedValue(rememberedValue3);
            }
            // Mapping by position: ProgrammeAction kind 4 as click, focusAction as the long-click
            // argument given to TrackingEffect, dp(8) as width, and ProgrammeAction kind 5 as
            // onFocusAction, which makes the cell combinedClickable. $default 1 only fixes
            // favourite to false.
            UiModifier cardModifier = ModifierUtils.padSymmetric(buildCardModifier(bgModifier, false, clickAction, focusAction, shape,
                    (Action) rememberedValue3, composer, 0, 1), 8.0f, 0.0f, 2);
            AlignRef boxPolicy = MathFunctionsRef.boxPolicy(LayoutConstants.CENTER_START, false);
            long keyHash = composer.compositeKey;
            int keyHashInt = (int) (keyHash ^ keyHash >>> 32);
            CompositionRef localMap = composer.currentLocals();
            UiModifier materialized = ModifierUtils.materialize(composer, cardModifier);
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = NodeHolder.ROOT;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = LayoutConstants.SET_MEASURE_POLICY;
            Updater.set(setPolicy, composer, boxPolicy);
            NodeSetter setLocals = LayoutConstants.SET_LOCALS;
            Updater.set(setLocals, composer, localMap);
            Integer keyHashValue = keyHashInt;
            NodeSetter setKeyHash = LayoutConstants.SET_KEY_HASH;
            Updater.set(setKeyHash, composer, keyHashValue);
            Updater.validate(composer);
            NodeSetter setModifier = LayoutConstants.SET_MODIFIER;
            Updater.set(setModifier, composer, materialized);
            HexLayout columnPolicy = HexLayout.columnPolicy(Alignments.VERTICAL_TOP, LayoutConstants.ALIGN_START, composer, 0);
            long keyHash2 = composer.compositeKey;
            int keyHashInt2 = (int) (keyHash2 ^ keyHash2 >>> 32);
            CompositionRef localMap2 = composer.currentLocals();
            UiModifier materialized2 = ModifierUtils.materialize(composer, Empty.INSTANCE);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(setPolicy, composer, columnPolicy);
            Updater.set(setLocals, composer, localMap2);
            FloatUtils.setKeyHash(keyHashInt2, composer, setKeyHash, composer);
            Updater.set(setModifier, composer, materialized2);
            // The title is dimmed once the programme has finished.
            TextComposables.text(programme.title, null, finished ? appColors.textSecondary : appColors.textPrimary, FlowUtils.sp(13), null, null,
                    0L, null, 0L, 2, false, 1, 0, null, composer, 24576, 24960, 241642);
            // finished programmes of catch-up channels get a replay mark
            TextComposables.text(formatTime(programmeStart).concat(finished && channel.catchupDays > 0 ? "  \u27f2" : ""), null,
                    appColors.textSecondary, FlowUtils.sp(11), null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 24576, 24576, 245738);
            composer.endReplaceGroup(true);
            composer.endReplaceGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ProgrammeCellRecompose(namedViewModel, channel, programme, isLast, startsBefore, nowMs, onEdge,
                    modifier, $changed);
        }
    }

    /**
     * Bar shown while recordings are being picked in the guide: a hint, a count of scheduled or
     * running recordings that opens their dialog, and "Fertig". Back goes to ViewModelAction kind
     * 14.
     */
    public static final void ChannelInfoBar(PlayerViewModel namedViewModel, Composer composer, int $changed) {
        composer.startRestartGroup(1574409505);
        int dirty = $changed | (composer.changedInstance(namedViewModel) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            AppColors appColors = (AppColors) composer.consume(Locals.colors);
            StateValue recordings = FlowUtils.collectAsState(namedViewModel.recordings, composer);
            Object rememberedValue = composer.rememberedValue();
            Marker sentinel = Sentinel.EMPTY;
            // Created once; true while the scheduled recordings dialog is open.
            if (rememberedValue == sentinel) {
                rememberedValue = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue);
            }
            MutableState2 scheduledVisible = (MutableState2) rememberedValue;
            int viewModelBits = dirty & 0xe;
            boolean viewModelChanged = viewModelBits == 4 || composer.changedInstance(namedViewModel);
            Object rememberedValue1 = composer.rememberedValue();
            if (viewModelChanged || rememberedValue1 == sentinel) {
                rememberedValue1 = new ViewModelAction(namedViewModel, (byte) 14);
                composer.updateRememberedValue(rememberedValue1);
            }
            CollectionsHelper.backHandler(false, (Action) rememberedValue1, composer, 0, 1);
            Empty empty = Empty.INSTANCE;
            UiModifier barModifier = ModifierUtils.padHV(Backgrounds.background(ClipModifier.fillWidth(empty, 1.0f), appColors.surface,
                    DpFactory.dp(8.0f)), 12.0f, 6.0f);
            VerticalAlign centerVertically = LayoutConstants.ALIGN_CENTER_VERTICALLY;
            BoxMeasure rowPolicy = BoxLayouts.rememberBox(Alignments.HORIZONTAL_START, centerVertically, composer, 48);
            long keyHash = composer.compositeKey;
            int keyHashInt = (int) (keyHash ^ keyHash >>> 32);
            CompositionRef localMap = composer.currentLocals();
            UiModifier materialized = ModifierUtils.materialize(composer, barModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(NodeHolder.ROOT);
            } else {
                composer.useNode();
            }
            Updater.set(LayoutConstants.SET_MEASURE_POLICY, composer, rowPolicy);
            Updater.set(LayoutConstants.SET_LOCALS, composer, localMap);
            Integer keyHashValue = keyHashInt;
            Updater.set(LayoutConstants.SET_KEY_HASH, composer, keyHashValue);
            Updater.validate(composer);
            Updater.set(LayoutConstants.SET_MODIFIER, composer, materialized);
            long textPrimary = appColors.textPrimary;
            long hintSize = FlowUtils.sp(14);
            TextComposables.text("\u23fa Aufnahme-Auswahl: OK auf eine Sendung markiert/entfernt sie", new FillSpacer(1.0f, true), textPrimary,
                    hintSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262120);
            List recordingList = (List) recordings.getValue();
            int activeCount;
            // Counts recordings of type "record" whose state is not "fertig", the same filter
            // ScheduledRecordingsDialog uses, so the count matches its list length.
            if (recordingList != null && recordingList.isEmpty()) {
                activeCount = 0;
            } else {
                Iterator iterator = recordingList.iterator();
                activeCount = 0;
                while (iterator.hasNext()) {
                    RecordingInfo recording = (RecordingInfo) iterator.next();
                    // Count overflow guard: throws if the counter wraps past Integer.MAX_VALUE.
                    if (Equality.areEqual(recording.type, "record") && !Equality.areEqual(recording.state, "fertig") && ++activeCount < 0) {
                        throw new ArithmeticException("Count overflow has happened.");
                    }
                }
            }
            // Example: 2 gives "Geplant/läuft (2)".
            String scheduledLabel = UiHelpers.surroundNumber(activeCount, "Geplant/l\u00e4uft (", ")");
            long accent = appColors.accent;
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == sentinel) {
                // Remembered once; the click hands scheduledVisible to StateAction kind 11.
                rememberedValue2 = new StateAction(scheduledVisible, (byte) 11);
                composer.updateRememberedValue(rememberedValue2);
            }
            TextComposables.text(scheduledLabel, ModifierUtils.padHV(buildCardModifier(empty, false, (Action) rememberedValue2, null, null, null,
                    composer, 390, 29), 8.0f, 4.0f), accent, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262136);
            long doneColor = appColors.textPrimary;
            boolean viewModelChanged2 = viewModelBits == 4 || composer.changedInstance(namedViewModel);
            Object rememberedValue3 = composer.rememberedValue();
            if (viewModelChanged2 || rememberedValue3 == sentinel) {
                rememberedValue3 = new ViewModelAction(namedViewModel, (byte) 15);
                composer.updateRememberedValue(rememberedValue3);
            }
            TextComposables.text("Fertig", ModifierUtils.padHV(buildCardModifier(empty, false, (Action) rememberedValue3, null, null, null,
                    composer, 6, 29), 8.0f, 4.0f), doneColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262136);
            composer.endReplaceGroup(true);
            // The dialog's dismiss hands the same state to StateAction kind 12.
            if ((Boolean) scheduledVisible.getValue()) {
                composer.startReplaceGroup(1179073228);
                Object rememberedValue4 = composer.rememberedValue();
                if (rememberedValue4 == sentinel) {
                    rememberedValue4 = new StateAction(scheduledVisible, (byte) 12);
                    composer.updateRememberedValue(rememberedValue4);
                }
                ScheduledRecordingsDialog(namedViewModel, (Action) rememberedValue4, composer, 0x38 | viewModelBits);
            } else {
                composer.startReplaceGroup(-2103394271);
            }
            composer.endReplaceGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Kind 9 routes the restart to ChannelInfoBar.
            endRestartGroup.block = new ViewModelRecompose(namedViewModel, $changed, (byte) 9);
        }
    }

    /**
     * Playlist chip row, shown only with two or more playlists.
     */
    public static final void PlaylistChips(PlayerViewModel namedViewModel, Composer composer, int $changed) {
        composer.startRestartGroup(-35312031);
        int dirty = (composer.changedInstance(namedViewModel) ? 4 : 2) | $changed;
        RestartScope endRestartGroup;
        ViewModelRecompose recompose;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            AppColors appColors = (AppColors) composer.consume(Locals.colors);
            StateValue playlists = FlowUtils.collectAsState(namedViewModel.playlists, composer);
            MutableState2 selectedChannel = FlowUtils.collectAsState(namedViewModel.selectedChannel, composer);
            // With fewer than 2 playlists the restart group is ended here with kind 7 and nothing
            // is emitted.
            if (((List) playlists.getValue()).size() < 2) {
                endRestartGroup = composer.endRestartGroup();
                if (endRestartGroup != null) {
                    recompose = new ViewModelRecompose(namedViewModel, $changed, (byte) 7);
                    endRestartGroup.block = recompose;
                    return;
                }
                return;
            }
            UiModifier rowModifier = ModifierUtils.padSymmetric(ClipModifier.fillWidth(Empty.INSTANCE, 1.0f), 0.0f, 4.0f, 1);
            Spacing spacing = new Spacing(6.0f, new AlignLambda((byte) 22));
            // The chips content is rebuilt when the colours, playlists, selection or view model
            // changes.
            boolean contentChanged = composer.changedInstance(appColors) | composer.changed(playlists) | composer.changed(selectedChannel)
                    | ((dirty & 0xe) == 4 || composer.changedInstance(namedViewModel));
            Object rememberedValue = composer.rememberedValue();
            if (contentChanged || rememberedValue == Sentinel.EMPTY) {
                PlaylistChipsContent chipsContent = new PlaylistChipsContent(appColors, playlists, namedViewModel, selectedChannel, (byte) 2);
                composer.updateRememberedValue(chipsContent);
                rememberedValue = chipsContent;
            }
            JsonUtils.lazyRow(rowModifier, null, null, spacing, null, null, false, null, (Action2) rememberedValue, composer, 24582, 494);
        } else {
            composer.skipToGroupEnd();
        }
        endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        recompose = new ViewModelRecompose(namedViewModel, $changed, (byte) 8);
        endRestartGroup.block = recompose;
    }

    /**
     * Recordings dialog: a panel titled "Aufnahmen" whose content comes from
     * SettingsScreenLambda2.
     */
    public static final void RecordingsDialog(PlayerViewModel namedViewModel, Action onPlay, Action onDismiss, Composer composer, int $changed) {
        // getClass() makes each of the three arguments required at entry.
        namedViewModel.getClass();
        onPlay.getClass();
        onDismiss.getClass();
        composer.startRestartGroup(-1998521447);
        int dirty = (composer.changedInstance(namedViewModel) ? 4 : 2) | $changed | (composer.changedInstance(onPlay) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            AppColors appColors = (AppColors) composer.consume(Locals.colors);
            Context context = (Context) composer.consume(AndroidLocals.CONTEXT);
            // Built anew on each composition, not remembered; the method references wrap onDismiss
            // and onPlay.
            SettingsScreenLambda2 buttons = new SettingsScreenLambda2(namedViewModel, appColors, context, onDismiss::invoke, onPlay::invoke);
            PlayerOverlays.dialogPanel("Aufnahmen", onDismiss, false,
                    ComposableLambda.composableLambda(-2059776782, (kotlin.jvm.functions.Function2<Object, Object, Object>) (c, ch) -> buttons.invoke(null, c, ch), composer),
                    composer, 3126, 4);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new LayoutRecompose(namedViewModel, onPlay, onDismiss, $changed, (byte) 0);
        }
    }

    /**
     * Dialog of scheduled and running recordings, filtered and then sorted before display.
     */
    public static final void ScheduledRecordingsDialog(PlayerViewModel namedViewModel, Action onDismiss, Composer composer, int $changed) {
        namedViewModel.getClass();
        onDismiss.getClass();
        composer.startRestartGroup(-1308674080);
        int dirty = (composer.changedInstance(namedViewModel) ? 4 : 2) | $changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            AppColors appColors = (AppColors) composer.consume(Locals.colors);
            Iterable recordings = (List) FlowUtils.collectAsState(namedViewModel.recordings, composer).getValue();
            ArrayList active = new ArrayList<>();
            // Keeps type "record" with state not "fertig", matching the count in ChannelInfoBar.
            for (Object item : recordings) {
                RecordingInfo recording = (RecordingInfo) item;
                if (Equality.areEqual(recording.type, "record") && !Equality.areEqual(recording.state, "fertig")) {
                    active.add(item);
                }
            }
            // Comparators kind 11 gives the display order; the sorted list goes to ContentLambda
            // kind 3.
            List sorted = ListJoin.sortedWith(active, new Comparators((byte) 11));
            PlayerOverlays.dialogPanel("Geplante & laufende Aufnahmen", onDismiss, false,
                    ComposeLambda.wrap(-44478873, new ContentLambda(sorted, appColors, onDismiss, namedViewModel, (byte) 3), composer),
                    composer, 3126, 4);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ActionRecompose((byte) 4, $changed, onDismiss, namedViewModel);
        }
    }

    /**
     * Statistics overlay, shown only while settings.stats is on: monospace lines on 65% black,
     * three in compact mode and six otherwise.
     */
    public static final void StatsOverlay(PlayerViewModel namedViewModel, UiModifier modifier, boolean compact, Composer composer, int $changed) {
        namedViewModel.getClass();
        modifier.getClass();
        composer.startRestartGroup(-1126306127);
        int dirty = $changed | (composer.changedInstance(namedViewModel) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16);
        RestartScope endRestartGroup;
        StatsRecompose recompose;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // With statistics off the restart group is ended here with kind 0 and nothing is
            // emitted.
            if (!((PerfSettings) FlowUtils.collectAsState(namedViewModel.getSettings(), composer).getValue()).stats) {
                endRestartGroup = composer.endRestartGroup();
                if (endRestartGroup != null) {
                    recompose = new StatsRecompose(namedViewModel, modifier, compact, $changed, (byte) 0);
                    endRestartGroup.block = recompose;
                    return;
                }
                return;
            }
            // Collects the playback stats flow of whatever player the holder state holds at this
            // composition.
            StateValue stats = FlowUtils.collectAsState(((TimeshiftPlayer) FlowUtils.collectAsState(namedViewModel.playerHolder, composer).getValue()).playbackStateFlow, composer);
            StateValue uiFps = FlowUtils.collectAsState(namedViewModel.uiFps, composer);
            StateValue jankPercent = FlowUtils.collectAsState(namedViewModel.jankPercent, composer);
            ListBuilder lines = CollectionsHelper.newListBuilder();
            String resolution = ((PlaybackStats) stats.getValue()).resolution;
            // String.format without a locale uses the device's default, so 25 fps may print as
            // "25.000" or "25,000".
            String frameRate = String.format("%.3f", Arrays.copyOf(new Object[]{Float.valueOf(((PlaybackStats) stats.getValue()).frameRate)}, 1));
            String videoCodec = ((PlaybackStats) stats.getValue()).videoCodec;
            String container = ((PlaybackStats) stats.getValue()).container;
            // Resolution, frame rate to three decimals, video codec and container, separated by "
            // · ".
            lines.add(FloatUtils.builder(resolution, " ", frameRate, " fps \u00b7 ", videoCodec).append(" \u00b7 ").append(container).toString());
            lines.add("Video: "
                    + String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(((PlaybackStats) stats.getValue()).renderFps)}, 1))
                    + " fps \u00b7 gedroppt " + ((PlaybackStats) stats.getValue()).droppedFrames + " \u00b7 "
                    + ((PlaybackStats) stats.getValue()).bitrateKbps + " kbit/s");
            // Decoder, audio and tunneling lines only in full mode.
            if (!compact) {
                lines.add("Decoder: " + ((PlaybackStats) stats.getValue()).decoder);
                lines.add("Audio: " + ((PlaybackStats) stats.getValue()).audioCodec + " \u00b7 " + ((PlaybackStats) stats.getValue()).audioFormat);
                lines.add("Tunneling: ".concat(((PlaybackStats) stats.getValue()).tunneling ? "an" : "aus"));
            }
            // UI fps without decimals and jank with one, e.g. 59.6 and 2.04 give "UI: 60 fps ·
            // Jank 2.0 %".
            lines.add(UiHelpers.concat("UI: ",
                    String.format("%.0f", Arrays.copyOf(new Object[]{Float.valueOf(((Number) uiFps.getValue()).floatValue())}, 1)),
                    " fps \u00b7 Jank ",
                    String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(((Number) jankPercent.getValue()).floatValue())}, 1)),
                    " %"));
            ListBuilder builtLines = CollectionsHelper.build(lines);
            UiModifier overlayModifier = ModifierUtils.padHV(Backgrounds.background(modifier, TimeValue.withAlpha(0.65f, TimeValue.BLACK),
                    DpFactory.dp(8.0f)), 8.0f, 4.0f);
            HexLayout columnPolicy = HexLayout.columnPolicy(Alignments.VERTICAL_TOP, LayoutConstants.ALIGN_START, composer, 0);
            long keyHash = composer.compositeKey;
            int keyHashInt = (int) (keyHash ^ keyHash >>> 32);
            CompositionRef localMap = composer.currentLocals();
            UiModifier materialized = ModifierUtils.materialize(composer, overlayModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(NodeHolder.ROOT);
            } else {
                composer.useNode();
            }
            Updater.set(LayoutConstants.SET_MEASURE_POLICY, composer, columnPolicy);
            Updater.set(LayoutConstants.SET_LOCALS, composer, localMap);
            Integer keyHashValue = keyHashInt;
            Updater.set(LayoutConstants.SET_KEY_HASH, composer, keyHashValue);
            Updater.validate(composer);
            Updater.set(LayoutConstants.SET_MODIFIER, composer, materialized);
            composer.startReplaceGroup(-33768319);
            ListIterator iterator = builtLines.listIterator(0);
            while (true) {
                ListBuilderIterator lineIterator = (ListBuilderIterator) iterator;
                if (!lineIterator.hasNext()) {
                    break;
                }
                // One text per line in a fixed colour, 10 sp in compact mode and 13 sp otherwise.
                TextComposables.text((String) lineIterator.next(), null, Equality.color(4286378670L), FlowUtils.sp(compact ? 10 : 13), null,
                        FontFamilies.MONOSPACE, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 261994);
            }
            composer.endReplaceGroup(false);
            composer.endReplaceGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        recompose = new StatsRecompose(namedViewModel, modifier, compact, $changed, (byte) 1);
        endRestartGroup.block = recompose;
    }

    /**
     * Timeshift bar: a play or pause symbol, how far playback is behind live, the buffer length
     * and a track showing the position within the buffer. It is hidden with no buffer, or while
     * playing close to live.
     */
    public static final void TimeshiftBar(PlayerViewModel namedViewModel, UiModifier modifier, Composer composer, int $changed) {
        Long zero = 0L;
        composer.startRestartGroup(-403782296);
        int dirty = $changed | (composer.changedInstance(namedViewModel) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            AppColors appColors = (AppColors) composer.consume(Locals.colors);
            Object rememberedValue = composer.rememberedValue();
            Marker sentinel = Sentinel.EMPTY;
            if (rememberedValue == sentinel) {
                // The triple (buffer ms, behind ms, playing) starts as (0, 0, true), so the bar
                // stays hidden until the effect fills it.
                rememberedValue = States.mutableStateOf(new ValueTriple(zero, zero, Boolean.TRUE));
                composer.updateRememberedValue(rememberedValue);
            }
            StateValue bufferState = (MutableState2) rememberedValue;
            boolean viewModelChanged = (dirty & 0xe) == 4 || composer.changedInstance(namedViewModel);
            Object rememberedValue1 = composer.rememberedValue();
            if (viewModelChanged || rememberedValue1 == sentinel) {
                // ViewModelEffect kind 25, launched with UNIT as key, writes the triple; it is
                // rebuilt only with the view model.
                rememberedValue1 = new ViewModelEffect(namedViewModel, bufferState, null, (byte) 25);
                composer.updateRememberedValue(rememberedValue1);
            }
            Equality.LaunchedEffect((SuspendFunction2) rememberedValue1, composer, UnitObject.UNIT);
            ValueTriple buffer = (ValueTriple) bufferState.getValue();
            long bufferMs = ((Number) buffer.first).longValue();
            long behindMs = ((Number) buffer.second).longValue();
            boolean playing = (Boolean) buffer.third;
            // hidden while there is no buffer or playback is close to live
            if (bufferMs <= 0L || playing && behindMs < 8000L) {
                // Example: playing 5000 ms behind is hidden, paused at 5000 ms is shown, and a
                // buffer of 0 is hidden in any state.
                RestartScope endRestartGroup = composer.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.block = new ModifierRecompose(namedViewModel, modifier, $changed, (byte) 1);
                    return;
                }
                return;
            }
            // A 520-wide bar on 70% black.
            UiModifier barModifier = ModifierUtils.padHV(Backgrounds.background(ClipModifier.width(modifier, 520.0f),
                    TimeValue.withAlpha(0.7f, TimeValue.BLACK), DpFactory.dp(12.0f)), 16.0f, 8.0f);
            boolean behindChanged = composer.changed(behindMs);
            Object rememberedValue2 = composer.rememberedValue();
            if (behindChanged || rememberedValue2 == sentinel) {
                // The semantics block is rebuilt for each new behind value.
                rememberedValue2 = new SemanticsBlock(behindMs, (byte) 3);
                composer.updateRememberedValue(rememberedValue2);
            }
            UiModifier semanticsModifier = SemanticsHelper.semantics(barModifier, false, (Action2) rememberedValue2);
            HexLayout columnPolicy = HexLayout.columnPolicy(Alignments.VERTICAL_TOP, LayoutConstants.ALIGN_START, composer, 0);
            long keyHash = composer.compositeKey;
            int keyHashInt = (int) (keyHash ^ keyHash >>> 32);
            CompositionRef localMap = composer.currentLocals();
            UiModifier materialized = ModifierUtils.materialize(composer, semanticsModifier);
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = NodeHolder.ROOT;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = LayoutConstants.SET_MEASURE_POLICY;
            Updater.set(setPolicy, composer, columnPolicy);
            NodeSetter setLocals = LayoutConstants.SET_LOCALS;
            Updater.set(setLocals, composer, localMap);
            Integer keyHashValue = keyHashInt;
            NodeSetter setKeyHash = LayoutConstants.SET_KEY_HASH;
            Updater.set(setKeyHash, composer, keyHashValue);
            Updater.validate(composer);
            NodeSetter setModifier = LayoutConstants.SET_MODIFIER;
            Updater.set(setModifier, composer, materialized);
            VerticalAlign centerVertically = LayoutConstants.ALIGN_CENTER_VERTICALLY;
            BoxMeasure rowPolicy = BoxLayouts.rememberBox(Alignments.HORIZONTAL_START, centerVertically, composer, 48);
            long keyHash2 = composer.compositeKey;
            int keyHashInt2 = (int) (keyHash2 ^ keyHash2 >>> 32);
            CompositionRef localMap2 = composer.currentLocals();
            Empty empty = Empty.INSTANCE;
            UiModifier materialized2 = ModifierUtils.materialize(composer, empty);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(setPolicy, composer, rowPolicy);
            Updater.set(setLocals, composer, localMap2);
            FloatUtils.setKeyHash(keyHashInt2, composer, setKeyHash, composer);
            Updater.set(setModifier, composer, materialized2);
            String stateSymbol = playing ? "\u25b6" : "\u23f8";
            TextComposables.text(stateSymbol, null, appColors.accent, FlowUtils.sp(18), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    24576, 0, 262122);
            Spacers.spacer(composer, ClipModifier.width(empty, 8.0f));
            // Whole seconds: 125400 ms gives 125, shown as "-2:05"; under 1000 ms, possible while
            // paused, shows "LIVE".
            long behindSeconds = behindMs / 1000L;
            TextComposables.text(behindSeconds <= 0L ? "LIVE"
                    : String.format("-%d:%02d",
                    Arrays.copyOf(new Object[]{Long.valueOf(behindSeconds / 60L), Long.valueOf(behindSeconds % 60L)}, 2)), null,
                    appColors.textPrimary, FlowUtils.sp(18), FontWeights.SEMI_BOLD, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0,
                    262058);
            Spacers.spacer(composer, new FillSpacer(1.0f, true));
            // Buffer in whole minutes, truncated: 1799999 ms gives 29.
            TextComposables.text("Puffer " + bufferMs / 60000L + " min \u00b7 ROT/DVR = Live \u00b7 \u25a0 = Stopp", null, appColors.textSecondary,
                    FlowUtils.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
            composer.endReplaceGroup(true);
            UiModifier trackModifier = Backgrounds.background(ClipModifier.height(ClipModifier.fillWidth(ModifierUtils.padEach(empty, 0.0f, 6.0f,
                    0.0f, 0.0f, 13), 1.0f), 6.0f), appColors.surface, DpFactory.dp(3.0f));
            AlignRef trackPolicy = MathFunctionsRef.boxPolicy(LayoutConstants.TOP_START, false);
            long keyHash3 = composer.compositeKey;
            int keyHashInt3 = (int) (keyHash3 ^ keyHash3 >>> 32);
            CompositionRef localMap3 = composer.currentLocals();
            UiModifier materialized3 = ModifierUtils.materialize(composer, trackModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(setPolicy, composer, trackPolicy);
            Updater.set(setLocals, composer, localMap3);
            FloatUtils.setKeyHash(keyHashInt3, composer, setKeyHash, composer);
            Updater.set(setModifier, composer, materialized3);
            // Fill fraction (buffer − behind) / buffer: 600000 and 150000 give 0.75, clamped to
            // 0..1 if behind exceeds the buffer. bufferMs is positive here, so there is no
            // division by zero.
            MathFunctionsRef.box(Backgrounds.background(ClipModifier.height(ClipModifier.fillWidth(empty,
                    States.coerceIn((float) (bufferMs - behindMs) / bufferMs, 0.0f, 1.0f)), 6.0f), appColors.accent,
                    DpFactory.dp(3.0f)), composer, 0);
            composer.endReplaceGroup(true);
            composer.endReplaceGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ModifierRecompose(namedViewModel, modifier, $changed, (byte) 3);
        }
    }

    /**
     * Stop confirmation dialog: its focus requester is requested once, and the content is
     * TimeshiftStopContent.
     */
    public static final void TimeshiftStopDialog(PlayerViewModel namedViewModel, boolean isMpv, Action onStopped, Action onDismiss,
            Composer composer, int $changed) {
        composer.startRestartGroup(-757489156);
        int dirty = (composer.changedInstance(namedViewModel) ? 4 : 2) | $changed | (composer.changed(isMpv) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            AppColors appColors = (AppColors) composer.consume(Locals.colors);
            Object rememberedValue = composer.rememberedValue();
            Marker sentinel = Sentinel.EMPTY;
            FocusRequester focusRequester = (FocusRequester) (rememberedValue == sentinel
                    ? FloatUtils.rememberFocusRequester(composer) : rememberedValue);
            Object rememberedValue1 = composer.rememberedValue();
            if (rememberedValue1 == sentinel) {
                // RequestFocusEffect kind 6, remembered once and launched with UNIT as key.
                rememberedValue1 = new RequestFocusEffect(focusRequester, null, (byte) 6);
                composer.updateRememberedValue(rememberedValue1);
            }
            Equality.LaunchedEffect((SuspendFunction2) rememberedValue1, composer, UnitObject.UNIT);
            // DialogHost gets onDismiss for dismissal; the content captures the colours, engine
            // flag, view model, both actions and the focus requester.
            DialogHost.show(onDismiss, null,
                    ComposeLambda.wrap(314647315, new TimeshiftStopContent(appColors, isMpv, namedViewModel, onStopped, focusRequester, onDismiss), composer),
                    composer, 390);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new TimeshiftStopRecompose(namedViewModel, isMpv, onStopped, onDismiss, $changed);
        }
    }

    /**
     * Two-row layout: a top row at 40% height with the now-playing panel and the preview, playlist
     * chips, then a group list 200 wide beside a guide with a 230-wide header column and a 3-hour
     * window.
     */
    public static final void WideLayout(PlayerViewModel namedViewModel, Action onSettings, Action onChannels, Composer composer, int $changed) {
        composer.startRestartGroup(2042055855);
        int dirty = $changed | (composer.changedInstance(namedViewModel) ? 4 : 2) | (composer.changedInstance(onSettings) ? 32 : 16)
                | (composer.changedInstance(onChannels) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ModifierFactory fillMax = ClipModifier.FILL;
            UiModifier rootModifier = ModifierUtils.padAll(fillMax, 12.0f);
            HexLayout columnPolicy = HexLayout.columnPolicy(Alignments.VERTICAL_TOP, LayoutConstants.ALIGN_START, composer, 0);
            long keyHash = composer.compositeKey;
            int keyHashInt = (int) (keyHash ^ keyHash >>> 32);
            CompositionRef localMap = composer.currentLocals();
            UiModifier materialized = ModifierUtils.materialize(composer, rootModifier);
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = NodeHolder.ROOT;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = LayoutConstants.SET_MEASURE_POLICY;
            Updater.set(setPolicy, composer, columnPolicy);
            NodeSetter setLocals = LayoutConstants.SET_LOCALS;
            Updater.set(setLocals, composer, localMap);
            Integer keyHashValue = keyHashInt;
            NodeSetter setKeyHash = LayoutConstants.SET_KEY_HASH;
            Updater.set(setKeyHash, composer, keyHashValue);
            Updater.validate(composer);
            NodeSetter setModifier = LayoutConstants.SET_MODIFIER;
            Updater.set(setModifier, composer, materialized);
            Empty empty = Empty.INSTANCE;
            UiModifier topRowModifier = ClipModifier.fillHeight(ClipModifier.fillWidth(empty, 1.0f), 0.4f);
            VerticalAlign alignTop = LayoutConstants.ALIGN_TOP;
            Arrangements horizontalStart = Alignments.HORIZONTAL_START;
            BoxMeasure topRowPolicy = BoxLayouts.rememberBox(horizontalStart, alignTop, composer, 0);
            long keyHash2 = composer.compositeKey;
            int keyHashInt2 = (int) (keyHash2 ^ keyHash2 >>> 32);
            CompositionRef localMap2 = composer.currentLocals();
            UiModifier materialized2 = ModifierUtils.materialize(composer, topRowModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(setPolicy, composer, topRowPolicy);
            Updater.set(setLocals, composer, localMap2);
            FloatUtils.setKeyHash(keyHashInt2, composer, setKeyHash, composer);
            Updater.set(setModifier, composer, materialized2);
            UiModifier panelModifier = ClipModifier.fillHeight(UiHelpers.weight(1.0f), 1.0f);
            int viewModelBits = dirty & 0xe;
            int childFlags = 8 | viewModelBits;
            // Slots of onSettings and onChannels are shifted into NowPlayingPanel's positions;
            // $default 8 marks compact as defaulted to false.
            NowPlayingPanel(namedViewModel, panelModifier, onSettings, false, onChannels, composer, dirty << 3 & 0x380 | childFlags | dirty << 6 & 0xe000, 8);
            Spacers.spacer(composer, ClipModifier.width(empty, 12.0f));
            UiModifier previewModifier = MetadataKeysHelper.playerFrame(ClipModifier.fillHeight(empty, 1.0f));
            int previewFlags = 0x38 | viewModelBits;
            PlayerPreview(namedViewModel, previewModifier, composer, previewFlags);
            composer.endReplaceGroup(true);
            PlaylistChips(namedViewModel, composer, childFlags);
            Spacers.spacer(composer, ClipModifier.height(empty, 6.0f));
            BoxMeasure bottomRowPolicy = BoxLayouts.rememberBox(horizontalStart, alignTop, composer, 0);
            long keyHash3 = composer.compositeKey;
            int keyHashInt3 = (int) (keyHash3 ^ keyHash3 >>> 32);
            CompositionRef localMap3 = composer.currentLocals();
            UiModifier materialized3 = ModifierUtils.materialize(composer, fillMax);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(setPolicy, composer, bottomRowPolicy);
            Updater.set(setLocals, composer, localMap3);
            FloatUtils.setKeyHash(keyHashInt3, composer, setKeyHash, composer);
            Updater.set(setModifier, composer, materialized3);
            // The preview's flags are reused for the group list's view model and modifier slots.
            GroupList(namedViewModel, ClipModifier.fillHeight(ClipModifier.width(empty, 200.0f), 1.0f), composer, previewFlags);
            Spacers.spacer(composer, ClipModifier.width(empty, 8.0f));
            // 0xd88 fills the modifier, width and hour slots.
            EpgGrid(namedViewModel, ClipModifier.fillHeight(UiHelpers.weight(1.0f), 1.0f), 230.0f, 3, composer, 0xd88 | viewModelBits);
            composer.endReplaceGroup(true);
            composer.endReplaceGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new LayoutRecompose(namedViewModel, onSettings, onChannels, $changed, (byte) 1);
        }
    }

    /**
     * Formats epoch milliseconds as "HH:mm" with the shared formatter in the default time zone.
     */
    public static final String formatTime(long millis) {
        Date date = new Date(millis);
        String formatted = timeFormat.format(date);
        // getClass() turns a null result into an immediate NullPointerException.
        formatted.getClass();
        return formatted;
    }

    // The restart blocks of the composables above: each runs its composable again with the same arguments.

    /** Restarts a PlayerScreens composable that takes only the view model: kind 10 PlayerApp, 11 FullscreenPlayer, 6 CategoryChips, 4/5 VideoSurface, 9 ChannelInfoBar, 7/8 PlaylistChips. */
    static final class ViewModelRecompose {
        public final PlayerViewModel viewModel;
        public final int changed;
        public final byte kind;

        public ViewModelRecompose(PlayerViewModel viewModel, int changed, byte kind) {
            this.viewModel = viewModel;
            this.changed = changed;
            this.kind = kind;
        }

        /**
         * changed | 1 sets bit 0, which each composable here passes to shouldExecute, so the rerun
         * executes its body instead of skipping it; force is not read.
         */
        public Object invoke(Composer composer, int force) {
            // Kinds 7, 8 and any unknown value fall to the default branch and run PlaylistChips.
            switch (kind) {
                case 10:
                    PlayerApp(viewModel, composer, changed | 1);
                    break;
                case 11:
                    FullscreenPlayer(viewModel, composer, changed | 1);
                    break;
                case 6:
                    CategoryChips(viewModel, composer, changed | 1);
                    break;
                case 4:
                    VideoSurface(viewModel, composer, changed | 1);
                    break;
                case 5:
                    VideoSurface(viewModel, composer, changed | 1);
                    break;
                case 9:
                    ChannelInfoBar(viewModel, composer, changed | 1);
                    break;
                default:
                    PlaylistChips(viewModel, composer, changed | 1);
            }
            return UnitObject.UNIT;
        }
    }

    /** Restarts a PlayerScreens composable of the view model and a modifier: kind 4 GroupList, 2 PlayerPreview, 1/3 TimeshiftBar. */
    static final class ModifierRecompose {
        public final PlayerViewModel viewModel;
        public final UiModifier modifier;
        public final int changed;
        public final byte kind;

        public ModifierRecompose(PlayerViewModel viewModel, UiModifier modifier, int changed, byte kind) {
            this.viewModel = viewModel;
            this.modifier = modifier;
            this.changed = changed;
            this.kind = kind;
        }

        public Object invoke(Composer composer, int force) {
            // Kinds 1, 3 and any unknown value fall to the default branch and run TimeshiftBar.
            switch (kind) {
                case 4:
                    GroupList(viewModel, modifier, composer, changed | 1);
                    break;
                case 2:
                    PlayerPreview(viewModel, modifier, composer, changed | 1);
                    break;
                default:
                    TimeshiftBar(viewModel, modifier, composer, changed | 1);
            }
            return UnitObject.UNIT;
        }
    }

    /** Restarts a PlayerScreens composable of the view model and two actions: kind 2 CompactLayout, 0 RecordingsDialog, 1 WideLayout. */
    static final class LayoutRecompose {
        public final PlayerViewModel viewModel;
        public final Action first;
        public final Action second;
        public final int changed;
        public final byte kind;

        public LayoutRecompose(PlayerViewModel viewModel, Action first, Action second, int changed, byte kind) {
            this.viewModel = viewModel;
            this.first = first;
            this.second = second;
            this.changed = changed;
            this.kind = kind;
        }

        public Object invoke(Composer composer, int force) {
            // Any kind other than 2 or 0 runs WideLayout.
            switch (kind) {
                case 2:
                    CompactLayout(viewModel, first, second, composer, changed | 1);
                    break;
                case 0:
                    RecordingsDialog(viewModel, first, second, composer, changed | 1);
                    break;
                default:
                    WideLayout(viewModel, first, second, composer, changed | 1);
            }
            return UnitObject.UNIT;
        }
    }

    /** Restarts a PlayerScreens dialog of the view model and its dismiss action: kind 3 MiniChannelList, 4 ScheduledRecordingsDialog. */
    static final class ActionRecompose {
        public final byte kind;
        public final int changed;
        public final Action onDismiss;
        public final PlayerViewModel viewModel;

        public ActionRecompose(byte kind, int changed, Action onDismiss, PlayerViewModel viewModel) {
            this.kind = kind;
            this.changed = changed;
            this.onDismiss = onDismiss;
            this.viewModel = viewModel;
        }

        public Object invoke(Composer composer, int force) {
            // Any kind other than 3 runs ScheduledRecordingsDialog.
            switch (kind) {
                case 3:
                    MiniChannelList(viewModel, onDismiss, composer, changed | 1);
                    break;
                default:
                    ScheduledRecordingsDialog(viewModel, onDismiss, composer, changed | 1);
            }
            return UnitObject.UNIT;
        }
    }

    /** Restarts StatsOverlay with its arguments (kind 0 on the early exit, 1 at the end). */
    static final class StatsRecompose {
        public final PlayerViewModel viewModel;
        public final UiModifier modifier;
        public final boolean compact;
        public final int changed;
        public final byte kind;

        public StatsRecompose(PlayerViewModel viewModel, UiModifier modifier, boolean compact, int changed, byte kind) {
            this.viewModel = viewModel;
            this.modifier = modifier;
            this.compact = compact;
            this.changed = changed;
            this.kind = kind;
        }

        public Object invoke(Composer composer, int force) {
            // kind is not read: both the early exit and the normal end rerun the overlay in full.
            StatsOverlay(viewModel, modifier, compact, composer, changed | 1);
            return UnitObject.UNIT;
        }
    }

    /** Restarts CategoryRail with its arguments. */
    static final class ChannelLabelRecompose {
        public final String label;
        public final boolean isActive;
        public final Action onClick;
        public final Action onLongClick;
        public final int changed;
        public final int defaults;

        public ChannelLabelRecompose(String label, boolean isActive, Action onClick, Action onLongClick, int changed, int defaults) {
            this.label = label;
            this.isActive = isActive;
            this.onClick = onClick;
            this.onLongClick = onLongClick;
            this.changed = changed;
            this.defaults = defaults;
        }

        public Object invoke(Composer composer, int force) {
            // The stored defaults are passed again, so a defaulted onClick stays defaulted on the
            // rerun.
            CategoryRail(label, isActive, onClick, onLongClick, composer, changed | 1, defaults);
            return UnitObject.UNIT;
        }
    }

    /** Restarts EpgGrid with its arguments. */
    static final class EpgScreenRecompose {
        public final PlayerViewModel viewModel;
        public final UiModifier modifier;
        public final float columnWidth;
        public final int clock;
        public final int changed;

        public EpgScreenRecompose(PlayerViewModel viewModel, UiModifier modifier, float columnWidth, int clock, int changed) {
            this.viewModel = viewModel;
            this.modifier = modifier;
            this.columnWidth = columnWidth;
            this.clock = clock;
            this.changed = changed;
        }

        public Object invoke(Composer composer, int force) {
            EpgGrid(viewModel, modifier, columnWidth, clock, composer, changed | 1);
            return UnitObject.UNIT;
        }
    }

    /** Restarts EpgChannelRow with its arguments. */
    static final class ChannelRowRecompose {
        public final PlayerViewModel viewModel;
        public final Channel channel;
        public final boolean isSelected;
        public final float headerWidth;
        public final long startMs;
        public final long endMs;
        public final long nowMs;
        public final Action2 onClick;
        public final UiModifier modifier;
        public final int changed;

        public ChannelRowRecompose(PlayerViewModel viewModel, Channel channel, boolean isSelected, float headerWidth, long startMs, long endMs, long nowMs, Action2 onClick, UiModifier modifier, int changed) {
            this.viewModel = viewModel;
            this.channel = channel;
            this.isSelected = isSelected;
            this.headerWidth = headerWidth;
            this.startMs = startMs;
            this.endMs = endMs;
            this.nowMs = nowMs;
            this.onClick = onClick;
            this.modifier = modifier;
            this.changed = changed;
        }

        public Object invoke(Composer composer, int force) {
            EpgChannelRow(viewModel, channel, isSelected, headerWidth, startMs, endMs, nowMs, onClick, modifier, composer, changed | 1);
            return UnitObject.UNIT;
        }
    }

    /** Restarts ListRow with its arguments. */
    static final class ListRowRecompose {
        public final String label;
        public final Integer count;
        public final boolean selected;
        public final Action onLongClick;
        public final Action onClick;
        public final int changed;
        public final int defaults;

        public ListRowRecompose(String label, Integer count, boolean selected, Action onLongClick, Action onClick, int changed, int defaults) {
            this.label = label;
            this.count = count;
            this.selected = selected;
            this.onLongClick = onLongClick;
            this.onClick = onClick;
            this.changed = changed;
            this.defaults = defaults;
        }

        public Object invoke(Composer composer, int force) {
            ListRow(label, count, selected, onLongClick, onClick, composer, changed | 1, defaults);
            return UnitObject.UNIT;
        }
    }

    /** Restarts ChannelBrowser with its arguments. */
    static final class ChannelBrowserRecompose {
        public final PlayerViewModel viewModel;
        public final Action onBack;
        public final Action onDismiss;
        public final ChannelDialogState dialogState;
        public final Action2 onSelect;
        public final int changed;

        public ChannelBrowserRecompose(PlayerViewModel viewModel, Action onBack, Action onDismiss, ChannelDialogState dialogState, Action2 onSelect, int changed) {
            this.viewModel = viewModel;
            this.onBack = onBack;
            this.onDismiss = onDismiss;
            this.dialogState = dialogState;
            this.onSelect = onSelect;
            this.changed = changed;
        }

        public Object invoke(Composer composer, int force) {
            ChannelBrowser(viewModel, onBack, onDismiss, dialogState, onSelect, composer, changed | 1);
            return UnitObject.UNIT;
        }
    }

    /** Restarts NowPlayingPanel with its arguments. */
    static final class NowPlayingRecompose {
        public final PlayerViewModel viewModel;
        public final UiModifier modifier;
        public final Action onSettings;
        public final boolean compact;
        public final Action onChannels;
        public final int changed;
        public final int defaults;

        public NowPlayingRecompose(PlayerViewModel viewModel, UiModifier modifier, Action onSettings, boolean compact, Action onChannels, int changed, int defaults) {
            this.viewModel = viewModel;
            this.modifier = modifier;
            this.onSettings = onSettings;
            this.compact = compact;
            this.onChannels = onChannels;
            this.changed = changed;
            this.defaults = defaults;
        }

        public Object invoke(Composer composer, int force) {
            NowPlayingPanel(viewModel, modifier, onSettings, compact, onChannels, composer, changed | 1, defaults);
            return UnitObject.UNIT;
        }
    }

    /** Restarts ProgrammeCell with its arguments. */
    static final class ProgrammeCellRecompose {
        public final PlayerViewModel viewModel;
        public final Channel channel;
        public final Program programme;
        public final boolean isLast;
        public final boolean startsBefore;
        public final long nowMs;
        public final Action2 onEdge;
        public final UiModifier modifier;
        public final int changed;

        public ProgrammeCellRecompose(PlayerViewModel viewModel, Channel channel, Program programme, boolean isLast, boolean startsBefore, long nowMs, Action2 onEdge, UiModifier modifier, int changed) {
            this.viewModel = viewModel;
            this.channel = channel;
            this.programme = programme;
            this.isLast = isLast;
            this.startsBefore = startsBefore;
            this.nowMs = nowMs;
            this.onEdge = onEdge;
            this.modifier = modifier;
            this.changed = changed;
        }

        public Object invoke(Composer composer, int force) {
            ProgrammeCell(viewModel, channel, programme, isLast, startsBefore, nowMs, onEdge, modifier, composer, changed | 1);
            return UnitObject.UNIT;
        }
    }

    /** Restarts TimeshiftStopDialog with its arguments. */
    static final class TimeshiftStopRecompose {
        public final PlayerViewModel viewModel;
        public final boolean isMpv;
        public final Action onStopped;
        public final Action onDismiss;
        public final int changed;

        public TimeshiftStopRecompose(PlayerViewModel viewModel, boolean isMpv, Action onStopped, Action onDismiss, int changed) {
            this.viewModel = viewModel;
            this.isMpv = isMpv;
            this.onStopped = onStopped;
            this.onDismiss = onDismiss;
            this.changed = changed;
        }

        public Object invoke(Composer composer, int force) {
            TimeshiftStopDialog(viewModel, isMpv, onStopped, onDismiss, composer, changed | 1);
            return UnitObject.UNIT;
        }
    }

    /**
     * The guide's rows: one item per channel of the list, keyed by the channel's id. The playing
     * channel's row is marked selected and carries the grid's focus requester.
     */
    static final class EpgRowHandler implements Action2 {
        final FlowSync flowSync;
        final PlayerViewModel viewModel;
        final float channelWidth;
        final long windowEnd;
        final Action2 onEdge;
        final FocusRequester focusRequester;
        final MutableState2 selectedChannel;
        /**
         * Both marks are fixed after the grid's first composition; their millis give every row its
         * window start and nowMs.
         */
        final TimeMark start, now;

        EpgRowHandler(FlowSync flowSync, PlayerViewModel viewModel, float channelWidth, long windowEnd, Action2 onEdge,
                      FocusRequester focusRequester, MutableState2 selectedChannel, TimeMark start, TimeMark now) {
            this.flowSync = flowSync;
            this.viewModel = viewModel;
            this.channelWidth = channelWidth;
            this.windowEnd = windowEnd;
            this.onEdge = onEdge;
            this.focusRequester = focusRequester;
            this.selectedChannel = selectedChannel;
            this.start = start;
            this.now = now;
        }

        @Override
        public Object invoke(Object scope) {
            // The list is read once per invocation; item count, key lambda and item content all
            // use that one snapshot.
            ChannelListState list = (ChannelListState) flowSync.listState.getValue();
            ((LazyScope) scope).items(list.itemCount(), index -> list.get((Integer) index).id, null, (itemScope, index, composer, changed) -> {
                Channel ch = list.get((Integer) index);
                Channel playing = (Channel) selectedChannel.getValue();
                // Compared by id, not by identity; with no playing channel no row is selected.
                boolean selected = playing != null && playing.id == ch.id;
                // Only the selected row carries the focus requester.
                UiModifier modifier = selected ? UiModifier.focusRequester(Empty.INSTANCE, focusRequester) : Empty.INSTANCE;
                // changed 0 leaves every slot to be compared by the row itself.
                EpgChannelRow(viewModel, ch, selected, channelWidth, start.millis(), windowEnd, now.millis(), onEdge, modifier,
                        (Composer) composer, 0);
                return UnitObject.UNIT;
            });
            return UnitObject.UNIT;
        }
    }

    /** The home route's screen under the name NavRouteContent calls it by: MainScreen. */
    public static final void TooltipButton(PlayerViewModel namedViewModel, Action onSettings, Action onChannels, Action onSearch, Composer composer,
            int $changed) {
        MainScreen(namedViewModel, onSettings, onChannels, onSearch, composer, $changed);
    }

    /** The full-screen route's screen under the name NavRouteContent calls it by: FullscreenPlayer. */
    public static final void NowPlayingPanel(PlayerViewModel namedViewModel, Composer composer, int $changed) {
        // Overload by arity: this three-argument form runs FullscreenPlayer, while the
        // eight-argument NowPlayingPanel above is the panel itself.
        FullscreenPlayer(namedViewModel, composer, $changed);
    }

    /** buildCardModifier under the name the channel rows (ScreenSetup.channelRow) call it by. */
    public static final UiModifier buildCardModifier$default(UiModifier baseModifier, boolean isFavorite, Action onClickAction, Action onLongClickAction, Dp cardWidth,
                                                             Action onFocusAction, Composer composer, int $changed, int $default) {
        return buildCardModifier(baseModifier, isFavorite, onClickAction, onLongClickAction, cardWidth, onFocusAction, composer, $changed, $default);
    }

    // the group list's "Alle Kanäle" and "★ Favoriten" rows (ChannelFilterFunction) call ListRow by this name.
    public static final void LabelWithCount(String label, Integer count, boolean selected, Action onLongClick, Action onClick,
            f91 composer, int $changed, int $default) {
        // The f91 argument is cast to Composer, so anything else throws ClassCastException.
        ListRow(label, count, selected, onLongClick, onClick, (Composer) composer, $changed, $default);
    }

    // settings (SettingsSectionContent): the clickable modifier under this name.
    public static UiModifier clickable(UiModifier m, boolean selected, ClickAction onClick, Object role, Object indication, Object source, Composer composer, int changed, int defaults) {
        // Passes every argument through to Clickables.clickable unchanged.
        return Clickables.clickable(m, selected, onClick, role, indication, source, composer, changed, defaults);
    }

    // settings (SettingsScreenLambda): buildCardModifier with the composer as f91.
    public static UiModifier buildCardModifier(UiModifier baseModifier, boolean isFavorite, Action onClickAction, Action onLongClickAction, Dp cardWidth, Action onFocusAction, f91 composer, int changed, int defaults) {
        // Same cast as above; the nine-argument Composer form does the work.
        return buildCardModifier(baseModifier, isFavorite, onClickAction, onLongClickAction, cardWidth, onFocusAction, (Composer) composer, changed, defaults);
    }

    // ProgrammeCell under the name its restart block PlaybackStepAction calls it by.
    public static final void ProgramSegment(PlayerViewModel namedViewModel, Channel channel, Program programme, boolean isLast,
            boolean startsBefore, long nowMs, Action2 onEdge, UiModifier modifier, Composer composer, int $changed) {
        ProgrammeCell(namedViewModel, channel, programme, isLast, startsBefore, nowMs, onEdge, modifier, composer, $changed);
    }

    // CategoryRail under the name the chips "Alle" and "\u2605" (TimerOptionsAction) call it by.
    public static final void filterChip(String label, boolean isActive, Action onClick, Action onLongClick, Composer composer, int $changed, int $default) {
        CategoryRail(label, isActive, onClick, onLongClick, composer, $changed, $default);
    }

    // seekRelative with the message state as the player's keys (KeyEventHandler) hold it.
    public static final void seekRelative(PlayerViewModel namedViewModel, StateValue engine, MutableStateValue message, int seconds) {
        // The message is cast to MutableState2 before delegating, so other implementations of
        // MutableStateValue throw ClassCastException.
        seekBy(namedViewModel, engine, (MutableState2) message, seconds);
    }
}
