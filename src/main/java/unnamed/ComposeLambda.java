/*
 * Bundles five composable bodies in one three-argument function object, with the byte kind chosen
 * at construction deciding which body invoke runs. Four captured objects are stored in generic
 * fields and cast back to their real types inside each branch, so the same field holds different
 * things per kind. Kind 0 builds a lazy layout with remembered item factory, subcompose state,
 * optional prefetch scheduler and measure policy. Kind 1 shows a label, kind 2 picks a wide or
 * narrow layout, kind 3 lists scheduled recordings with per-row buttons, kind 4 renders playback
 * settings, and any other kind yields a text-field modifier. Every branch caches callbacks with
 * the same remember pattern, re-creating a value only when its inputs changed or its slot is still
 * empty.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import site.pk187.foxplayer.R;

/**
 * Immutable after construction: the kind and the four captured objects are final, so one instance
 * always renders the same branch with the same captured inputs.
 */
public final class ComposeLambda implements SuspendFunction3 {
    /**
     * Second captured object; read as the base modifier (kind 0), label owner (1), app state (2),
     * theme (3), context (4) or field state (other kinds).
     */
    public final Object DocumenterContext;
    /**
     * First captured object; for example the prefetch state in kind 0, the label supplier in kind
     * 1 and the recordings list in kind 3.
     */
    public final Object DocumenterSpan;
    /**
     * Fourth captured object; for example the item-provider state in kind 0, a click action in
     * kinds 1 and 2, and the settings state in kind 4.
     */
    public final Object MimeFinder;
    /**
     * Branch selector read at the top of invoke: 0 to 4 pick the matching case, and any other
     * value falls to the text-field modifier branch.
     */
    public final byte MimeParser;
    /**
     * Third captured object; for example the measure policy in kind 0, the content lambda in kind
     * 1, the close action in kind 3 and the theme in kind 4.
     */
    public final Object MimeReader;

    /**
     * Settings-screen constructor: fixes kind 4 and places the arguments so case 4 casts them back
     * correctly (app state first, context second, theme third, settings state fourth).
     */
    public ComposeLambda(PlayerViewModel appState, MutableState2 mutableState2, Context context, ThemeHolder themeHolder, boolean flag) {
        this.MimeParser = (byte) 4;
        this.DocumenterSpan = appState;
        this.MimeFinder = mutableState2;
        this.DocumenterContext = context;
        this.MimeReader = themeHolder;
    }

    /**
     * Runs the branch for this instance's kind; the three arguments are the receiver scope or
     * modifier, the composer and an integer of change flags, and every branch except the default
     * returns the unit value.
     */
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        byte kind = this.MimeParser;
        // Starts as the empty modifier; only the default branch may replace it, and that branch
        // returns it, so a failed focus check there returns this empty modifier rather than the
        // base passed in.
        UiModifier modifier = Empty.INSTANCE;
        Prefetcher prefetcher = null;
        // Sentinel that rememberedValue returns for a slot never written; comparing against it is
        // how each remember block detects first composition.
        EmptyMarker empty = Slots.EMPTY;
        UnitValue unit = UnitValue.INSTANCE;
        Object capturedFourth = this.MimeFinder;
        Object capturedThird = this.MimeReader;
        Object capturedSecond = this.DocumenterContext;
        Object capturedFirst = this.DocumenterSpan;
        // Each case reads the fields through the local copies taken above, so the casts below must
        // match the order the constructors stored them in.
        switch (kind) {
            case 0:
                {
                    // Kind 0: prefetch state may be null, which disables all prefetch setup and
                    // the prefetch modifier further down.
                    PrefetchState prefetchState = (PrefetchState) capturedFirst;
                    UiModifier baseModifier = (UiModifier) capturedSecond;
                    LayoutMeasurePolicy measurePolicy = (LayoutMeasurePolicy) capturedThird;
                    MutableState2 itemProviderState = (MutableState2) capturedFourth;
                    StateHolder stateHolder = (StateHolder) first;
                    UiComposer composer = (UiComposer) second;
                    ((Integer) third).getClass();
                    // Because rememberedValue takes no key, each remember block here relies on
                    // being reached in the same order on every pass; reordering or skipping one
                    // would hand later blocks the wrong cached object.
                    Object factoryValue = composer.rememberedValue();
                    if (factoryValue == empty) {
                        // The factory is remembered without change keys, so it is built once per
                        // slot and keeps the first state holder and item-provider state it sees.
                        StateLambda itemProvider = new StateLambda(itemProviderState, (byte) 28);
                        factoryValue = new ItemContentFactory(stateHolder, itemProvider);
                        composer.updateRememberedValue(factoryValue);
                    }
                    ItemContentFactory factory = (ItemContentFactory) factoryValue;
                    Object subcomposeValue = composer.rememberedValue();
                    // The reuse policy starts with a fresh index set and the remembered factory,
                    // and the subcompose state wrapping it is likewise built only once.
                    if (subcomposeValue == empty) {
                        ReusePolicy policy = new ReusePolicy();
                        policy.factory = factory;
                        IndexSet emptySet = IndexSets.EMPTY;
                        policy.indices = new IndexSet();
                        subcomposeValue = new SubcomposeState(policy);
                        composer.updateRememberedValue(subcomposeValue);
                    }
                    SubcomposeState subcomposeState = (SubcomposeState) subcomposeValue;
                    // The outer replace group wraps both the prefetch branch and the empty else
                    // branch, so the group structure stays balanced whichever path runs.
                    if (prefetchState != null) {
                        composer.startReplaceGroup(1743490539);
                        composer.startReplaceGroup(887527095);
                        // Under Robolectric a no-op scheduler is used; otherwise one scheduler is shared per view via its tag.
                        String fingerprint = Build.FINGERPRINT;
                        Prefetcher scheduler;
                        // Only an exact match on the build fingerprint takes the no-op branch; a
                        // null fingerprint goes to the view-based path.
                        if (fingerprint != null && fingerprint.equals("robolectric")) {
                            composer.startReplaceGroup(1345548711);
                            Object schedulerValue = composer.rememberedValue();
                            if (schedulerValue == empty) {
                                schedulerValue = new NoopPrefetcher();
                                composer.updateRememberedValue(schedulerValue);
                            }
                            scheduler = (NoopPrefetcher) schedulerValue;
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(1345729441);
                            View view = (View) composer.consume(AndroidLocals.LOCAL_VIEW);
                            boolean viewChanged = composer.changed(view);
                            Object schedulerValue = composer.rememberedValue();
                            // Re-resolves the scheduler when the host view changes, so a
                            // remembered scheduler never outlives the view it was created for.
                            if (viewChanged || schedulerValue == empty) {
                                // Reuses a scheduler already stored on the view's tag; otherwise a
                                // new view scheduler is created and stored there, so later lookups
                                // on the same view get the same instance.
                                Object tag = view.getTag(R.id.compose_prefetch_scheduler);
                                if (tag instanceof Prefetcher) {
                                    prefetcher = (Prefetcher) tag;
                                }
                                if (prefetcher == null) {
                                    schedulerValue = new ViewPrefetcher(view);
                                    view.setTag(R.id.compose_prefetch_scheduler, schedulerValue);
                                } else {
                                    schedulerValue = prefetcher;
                                }
                                composer.updateRememberedValue(schedulerValue);
                            }
                            scheduler = (Prefetcher) schedulerValue;
                            composer.endGroup(false);
                        }
                        composer.endGroup(false);
                        // The effect below and its disposable result are both keyed on these four
                        // objects, so a change to any of them rebuilds the prefetch effect.
                        Object[] keys = {prefetchState, factory, subcomposeState, scheduler};
                        boolean effectChanged = composer.changed(prefetchState) | composer.changedInstance(factory)
                                | composer.changedInstance(subcomposeState) | composer.changedInstance(scheduler);
                        Object effectValue = composer.rememberedValue();
                        if (effectChanged || effectValue == empty) {
                            EffectLambda effect = new EffectLambda(prefetchState, factory, subcomposeState, scheduler, (byte) 4);
                            composer.updateRememberedValue(effect);
                            effectValue = effect;
                        }
                        ContentSlot effectBody = (ContentSlot) effectValue;
                        // The change check also feeds in the key count, 4 here, followed by each
                        // key in order; any true result forces a new disposable result holding the
                        // current effect body.
                        Object[] keyCopy = Arrays.copyOf(keys, 4);
                        boolean keysChanged = composer.changedInt(keyCopy.length);
                        for (Object key : keyCopy) {
                            keysChanged |= composer.changed(key);
                        }
                        Object disposableValue = composer.rememberedValue();
                        if (keysChanged || disposableValue == empty) {
                            composer.updateRememberedValue(new DisposableResult(effectBody));
                        }
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(1744076749);
                        composer.endGroup(false);
                    }
                    int supportFlags = LazyLayoutSupport.FLAGS;
                    // The prefetch modifier is chained after the base modifier only when
                    // prefetching is active; a null result from then keeps the original base.
                    if (prefetchState != null) {
                        UiModifier prefetchModifier = baseModifier.then(new PrefetchModifier(prefetchState));
                        if (prefetchModifier != null) {
                            baseModifier = prefetchModifier;
                        }
                    }
                    // The measure lambda is rebuilt when either the factory or the measure policy
                    // changes, so the layout always measures with the current pair.
                    boolean policyChanged = composer.changed(factory) | composer.changed(measurePolicy);
                    Object measureValue = composer.rememberedValue();
                    if (policyChanged || measureValue == empty) {
                        measureValue = new MeasureLambda(factory, measurePolicy, (byte) 11);
                        composer.updateRememberedValue(measureValue);
                    }
                    // Hands the remembered subcompose state, final modifier and measure lambda to
                    // the subcompose layout with fixed flags 8.
                    SubcomposeLayouts.layout(subcomposeState, baseModifier, (SuspendFunction2) measureValue, composer, 8);
                    return unit;
                }
            case 1:
                {
                    // Kind 1: the label text is produced by calling the captured two-argument
                    // lambda with the composer and 0.
                    SuspendFunction2 labelContent = (SuspendFunction2) capturedFirst;
                    ItemOwner owner = (ItemOwner) capturedSecond;
                    SuspendFunction3 content = (SuspendFunction3) capturedThird;
                    ClickAction onClick = (ClickAction) capturedFourth;
                    ItemScope scope = (ItemScope) first;
                    UiComposer composer = (UiComposer) second;
                    int flags = (Integer) third;
                    // When bits 2 and 4 are both clear the caller gave no change info for the
                    // scope, so the composer is asked: changed sets 4, unchanged sets 2.
                    if ((flags & 6) == 0) {
                        flags |= composer.changed(scope) ? 4 : 2;
                    }
                    // The second argument is false only when bit 16 and bit 2 are set and bit 1 is
                    // clear; for example flags 18 gives 18 & 0x13 = 18, while flags 4 gives 0 and
                    // always runs the body.
                    if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                        String label = (String) labelContent.invoke(composer, 0);
                        // A blank label is rejected before anything is drawn, so the label call
                        // below never receives blank text.
                        if (Strings.isBlank(label)) {
                            Errors.fail("Label must not be blank");
                        }
                        owner.getClass();
                        // Shifts the scope's change bits into the callee's slot: flags 4 becomes 4
                        // << 9 = 2048 (0x800), and the mask 0x1c00 drops all other bits.
                        LabelDefaults.INSTANCE.label(label, Boolean.TRUE, scope, content, onClick, composer, flags << 9 & 0x1c00);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    // Kind 2: the handler is provided to the content tree through the local key,
                    // and the captured state and actions go to the wide-layout lambda.
                    ContentSlot handler = (ContentSlot) capturedFirst;
                    PlayerViewModel appState = (PlayerViewModel) capturedSecond;
                    ClickAction primaryAction = (ClickAction) capturedThird;
                    ClickAction secondaryAction = (ClickAction) capturedFourth;
                    ConstraintsScope constraints = (ConstraintsScope) first;
                    UiComposer composer = (UiComposer) second;
                    int flags = (Integer) third;
                    constraints.getClass();
                    // Same flag derivation as kind 1: an unknown scope state is resolved to 4 when
                    // changed and 2 when unchanged.
                    if ((flags & 6) == 0) {
                        flags |= composer.changed(constraints) ? 4 : 2;
                    }
                    if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                        // Wide means the constraint's max width is at least 720 dp; for example
                        // 960 is wide and 640 is not, and the layout lambda receives that boolean.
                        boolean wide = Dps.compare(constraints.maxWidth(), 720.0F) >= 0;
                        ThemeProviders.provide(LocalContent.KEY.provides(handler),
                                Composables.create(1126512622, new WideLayoutLambda(wide, appState, primaryAction, secondaryAction), composer),
                                composer, 56);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    // Kind 3: the captured list is read as scheduled recordings, the theme
                    // supplies text colors, and the close action and app state drive the buttons.
                    List recordings = (List) capturedFirst;
                    ThemeHolder theme = (ThemeHolder) capturedSecond;
                    ClickAction onClose = (ClickAction) capturedThird;
                    PlayerViewModel appState = (PlayerViewModel) capturedFourth;
                    ColumnContentScope column = (ColumnContentScope) first;
                    UiComposer composer = (UiComposer) second;
                    int flags = (Integer) third;
                    column.getClass();
                    // This branch derives nothing from bits 2 and 4 and uses the mask 0x11 with
                    // 16, so only bit 16 without bit 1 yields false.
                    if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                        // An empty list shows a hint text in the secondary color; a non-empty list
                        // opens an empty group instead, and the shared endGroup below closes
                        // whichever was opened.
                        if (recordings.isEmpty()) {
                            composer.startReplaceGroup(205477039);
                            TextComposables.text("Keine. Im EPG-Auswahlmodus Sendungen markieren.", null, theme.secondaryColor, 0L, null, null, 0L,
                                    null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138);
                        } else {
                            composer.startReplaceGroup(2074890107);
                        }
                        composer.endGroup(false);
                        // The loop runs inside its own replace group, so adding or removing
                        // recordings changes only the content of this group.
                        composer.startReplaceGroup(205480256);
                        for (ScheduledRecording recording : (List<ScheduledRecording>) recordings) {
                            // Prefixes a dot marker when the status contains either spelling of
                            // the running-state word, otherwise nothing.
                            String marker = !Strings.contains(recording.status, "l\u00e4uft", false) && !Strings.contains(recording.status, "laeuft", false) ? "" : "\u25cf ";
                            Locale locale = Locale.GERMANY;
                            // Start is shown with weekday and time and end with time only, both in
                            // the German locale; new formatters are created for every row.
                            DateFormat dayFormat = new SimpleDateFormat("EE HH:mm", locale);
                            long start = recording.startMillis;
                            String startText = dayFormat.format(new Date(start));
                            DateFormat timeFormat = new SimpleDateFormat("HH:mm", locale);
                            long end = recording.endMillis;
                            String endText = timeFormat.format(new Date(end));
                            String title = recording.title;
                            String subtitle = recording.subtitle;
                            // Builds one line per recording, for example "● Mo 20:15–21:45 Title ·
                            // Subtitle", at 14 sp in the primary color, limited to one line.
                            TextComposables.text(StringBuilders.concat(marker, startText, "\u2013", endText, " ").append(title).append(" \u00b7 ").append(subtitle).toString(),
                                    null, theme.primaryColor, TextUnits.sp(14), null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 24576,
                                    24960, 241642);
                            RowMeasurePolicy rowPolicy = RowPolicies.measurePolicy(Arrangements.DEFAULT_ARRANGEMENT, LayoutConstants.DEFAULT_ALIGNMENT, composer, 0);
                            // The current compound key hash is stored on the row node so the node
                            // carries a stable identity tied to its place in composition.
                            long keyHash = composer.compoundKeyHash;
                            // Folds the 64-bit key hash into an int.
                            int hash = (int) (keyHash ^ keyHash >>> 32);
                            LocalsMap locals = composer.currentLocals();
                            UiModifier rowModifier = Modifiers.materialize(composer, modifier);
                            NodeFactory.INSTANCE.getClass();
                            // Opens a reusable node: a new layout node is created on first
                            // insertion, otherwise the existing node is reused and only its
                            // properties are updated below.
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(LayoutNodes.FACTORY);
                            } else {
                                composer.useNode();
                            }
                            // The measure policy, locals and key hash are set before the pending
                            // updates are applied, and the modifier after, matching the order the
                            // node setters are applied in.
                            NodeUpdater.set(LayoutConstants.SET_MEASURE_POLICY, composer, rowPolicy);
                            NodeUpdater.set(LayoutConstants.SET_LOCALS, composer, locals);
                            Integer hashValue = hash;
                            NodeUpdater.set(LayoutConstants.SET_KEY_HASH, composer, hashValue);
                            NodeUpdater.applyPending(composer);
                            NodeUpdater.set(LayoutConstants.SET_MODIFIER, composer, rowModifier);
                            // Each row's extend and cancel actions are keyed on both the app state
                            // and that row's recording, so a row never keeps an action for a
                            // different recording.
                            boolean extendChanged = composer.changedInstance(appState) | composer.changedInstance(recording);
                            Object extendValue = composer.rememberedValue();
                            if (extendChanged || extendValue == empty) {
                                extendValue = new RecordingAction(appState, recording, (byte) 5);
                                composer.updateRememberedValue(extendValue);
                            }
                            // The extend button uses action kind 5 and the cancel button kind 6,
                            // both on the same recording.
                            Buttons.button("+5 min Nachlauf", false, null, (ClickAction) extendValue, composer, 6, 6);
                            boolean cancelChanged = composer.changedInstance(appState) | composer.changedInstance(recording);
                            Object cancelValue = composer.rememberedValue();
                            if (cancelChanged || cancelValue == empty) {
                                cancelValue = new RecordingAction(appState, recording, (byte) 6);
                                composer.updateRememberedValue(cancelValue);
                            }
                            Buttons.button("Abbrechen", false, null, (ClickAction) cancelValue, composer, 6, 6);
                            // Closes the row node opened above; true marks it as a node group,
                            // unlike the plain replace groups.
                            composer.endGroup(true);
                        }
                        composer.endGroup(false);
                        // The close action is wrapped once and rebuilt only when the captured
                        // close callback changes.
                        boolean closeChanged = composer.changed(onClose);
                        Object closeValue = composer.rememberedValue();
                        if (closeChanged || closeValue == empty) {
                            closeValue = new DismissAction(onClose, (byte) 0);
                            composer.updateRememberedValue(closeValue);
                        }
                        Buttons.button("Schlie\u00dfen", false, null, (ClickAction) closeValue, composer, 6, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    // Kind 4: the settings object is re-read from the state for each control, so
                    // every control shows the value current at that point of composition.
                    PlayerViewModel appState = (PlayerViewModel) capturedFirst;
                    MutableState2 settingsState = (MutableState2) capturedFourth;
                    Context context = (Context) capturedSecond;
                    ThemeHolder theme = (ThemeHolder) capturedThird;
                    ColumnContentScope column = (ColumnContentScope) first;
                    UiComposer composer = (UiComposer) second;
                    int flags = (Integer) third;
                    column.getClass();
                    if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                        // Each choice below gets the current value as a key string, its option
                        // list, a change handler and fixed flags 390; the handler kind byte tells
                        // SettingChange which setting to write.
                        String deviceProfile = ((PerfSettings) settingsState.getValue()).device;
                        // The first option key of each list is the stored value; the second string
                        // is the visible label.
                        List profileOptions = ListFactory.listOf(new Option[]{new Option("auto", "Automatisch"),
                                new Option("stick", "waipu.tv-Stick / sparsam"), new Option("shield", "Nvidia Shield"),
                                new Option("standard", "Standard")});
                        // Every setting handler is rebuilt when either the app state instance or
                        // the settings state changes, so handlers always write through the current
                        // pair.
                        boolean profileChanged = composer.changedInstance(appState) | composer.changed(settingsState);
                        Object profileValue = composer.rememberedValue();
                        if (profileChanged || profileValue == empty) {
                            profileValue = new SettingChange(appState, settingsState, (byte) 0);
                            composer.updateRememberedValue(profileValue);
                        }
                        ListFactory.choice("Ger\u00e4teprofil", deviceProfile, profileOptions, (ContentSlot) profileValue, composer, 390);
                        String model = Build.MODEL;
                        // The detected line joins the device model, the device summary and the
                        // memory summary from the context with middle dots.
                        String deviceSummary = AndroidCompat.deviceSummary(context);
                        String memorySummary = AndroidCompat.memorySummary(context);
                        TextComposables.text(StringBuilders.concat("Erkannt: ", model, " \u00b7 ", deviceSummary, " \u00b7 ").append(memorySummary).toString(), null, theme.secondaryColor,
                                TextUnits.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                        TextComposables.text("Variante: klein (Stick, ohne libmpv/Upscaling, f\u00fcr \u2264 2 GB RAM)", null, theme.secondaryColor,
                                TextUnits.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                        composer.startReplaceGroup(474943857);
                        composer.endGroup(false);
                        String decoder = ((PerfSettings) settingsState.getValue()).decoder;
                        List decoderOptions = ListFactory.listOf(new Option[]{new Option("auto", "Auto"), new Option("hw", "Nur Hardware"),
                                new Option("sw", "Software"), new Option("ffmpeg", "FFmpeg-Audio (AC3/E-AC3/DTS/TrueHD)")});
                        boolean decoderChanged = composer.changedInstance(appState) | composer.changed(settingsState);
                        Object decoderValue = composer.rememberedValue();
                        if (decoderChanged || decoderValue == empty) {
                            decoderValue = new SettingChange(appState, settingsState, (byte) 2);
                            composer.updateRememberedValue(decoderValue);
                        }
                        ListFactory.choice("Decoder", decoder, decoderOptions, (ContentSlot) decoderValue, composer, 390);
                        composer.startReplaceGroup(475504337);
                        composer.endGroup(false);
                        String bufferSize = ((PerfSettings) settingsState.getValue()).buffer;
                        List bufferOptions = ListFactory.listOf(new Option[]{new Option("auto", "Auto (Ger\u00e4t + Bandbreite)"),
                                new Option("klein", "Klein \u00b7 schnelles Umschalten"), new Option("mittel", "Mittel"),
                                new Option("gross", "Gro\u00df \u00b7 stabil bei schwachem Netz")});
                        boolean bufferChanged = composer.changedInstance(appState) | composer.changed(settingsState);
                        Object bufferValue = composer.rememberedValue();
                        if (bufferChanged || bufferValue == empty) {
                            bufferValue = new SettingChange(appState, settingsState, (byte) 3);
                            composer.updateRememberedValue(bufferValue);
                        }
                        ListFactory.choice("Puffer", bufferSize, bufferOptions, (ContentSlot) bufferValue, composer, 390);
                        // Numeric settings are converted to strings so they can match option keys;
                        // for example a timeshift of 30 gives "30", which selects the "30 Min"
                        // option.
                        String timeshiftMinutes = String.valueOf(((PerfSettings) settingsState.getValue()).timeshiftMin);
                        List timeshiftOptions = ListFactory.listOf(new Option[]{new Option("0", "Aus"), new Option("15", "15 Min"),
                                new Option("30", "30 Min"), new Option("45", "45 Min"), new Option("60", "60 Min"),
                                new Option("90", "90 Min")});
                        boolean timeshiftChanged = composer.changedInstance(appState) | composer.changed(settingsState);
                        Object timeshiftValue = composer.rememberedValue();
                        if (timeshiftChanged || timeshiftValue == empty) {
                            timeshiftValue = new SettingChange(appState, settingsState, (byte) 4);
                            composer.updateRememberedValue(timeshiftValue);
                        }
                        ListFactory.choice("Timeshift-Puffer", timeshiftMinutes, timeshiftOptions, (ContentSlot) timeshiftValue, composer, 390);
                        String frameRateMode = ((PerfSettings) settingsState.getValue()).frameRateMatch;
                        List frameRateOptions = ListFactory.listOf(new Option[]{new Option("aus", "Aus"), new Option("nahtlos", "Nur nahtlos"),
                                new Option("immer", "Immer (inkl. Aufl\u00f6sung, im Vollbild)")});
                        boolean frameRateChanged = composer.changedInstance(appState) | composer.changed(settingsState);
                        Object frameRateValue = composer.rememberedValue();
                        if (frameRateChanged || frameRateValue == empty) {
                            frameRateValue = new SettingChange(appState, settingsState, (byte) 5);
                            composer.updateRememberedValue(frameRateValue);
                        }
                        ListFactory.choice("Bildrate anpassen", frameRateMode, frameRateOptions, (ContentSlot) frameRateValue, composer, 390);
                        String epgDays = String.valueOf(((PerfSettings) settingsState.getValue()).epgKeepDays);
                        List epgOptions = ListFactory.listOf(new Option[]{new Option("1", "1 Tag"), new Option("2", "2 Tage"),
                                new Option("3", "3 Tage"), new Option("7", "7 Tage")});
                        boolean epgChanged = composer.changedInstance(appState) | composer.changed(settingsState);
                        Object epgValue = composer.rememberedValue();
                        if (epgChanged || epgValue == empty) {
                            epgValue = new SettingChange(appState, settingsState, (byte) 6);
                            composer.updateRememberedValue(epgValue);
                        }
                        ListFactory.choice("EPG behalten", epgDays, epgOptions, (ContentSlot) epgValue, composer, 390);
                        // Toggles take the boolean directly, with flags 6 instead of the 390 used
                        // by choices.
                        boolean preloadChannels = ((PerfSettings) settingsState.getValue()).preloadNext;
                        boolean preloadChanged = composer.changedInstance(appState) | composer.changed(settingsState);
                        Object preloadValue = composer.rememberedValue();
                        if (preloadChanged || preloadValue == empty) {
                            preloadValue = new SettingChange(appState, settingsState, (byte) 7);
                            composer.updateRememberedValue(preloadValue);
                        }
                        ListFactory.toggle("Sender vorladen (schnelles Umschalten, Kanal-Vorschauen, n\u00e4chster EPG-Block)", preloadChannels,
                                (ContentSlot) preloadValue, composer, 6);
                        // The direction choice appears only while preloading is enabled; when it
                        // is off an empty group takes its place, and the shared endGroup closes
                        // either one.
                        if (((PerfSettings) settingsState.getValue()).preloadNext) {
                            composer.startReplaceGroup(-538817063);
                            String preloadDirection = ((PerfSettings) settingsState.getValue()).preloadDir;
                            List directionOptions = ListFactory.listOf(new Option[]{new Option("auto", "Auto (Stick: nur n\u00e4chster)"),
                                    new Option("naechster", "Nur n\u00e4chster"),
                                    new Option("beide", "N\u00e4chster + vorheriger")});
                            boolean directionChanged = composer.changedInstance(appState) | composer.changed(settingsState);
                            Object directionValue = composer.rememberedValue();
                            if (directionChanged || directionValue == empty) {
                                directionValue = new SettingChange(appState, settingsState, (byte) 8);
                                composer.updateRememberedValue(directionValue);
                            }
                            ListFactory.choice("Vorladen in Richtung", preloadDirection, directionOptions, (ContentSlot) directionValue, composer, 390);
                        } else {
                            composer.startReplaceGroup(476732433);
                        }
                        composer.endGroup(false);
                        boolean tunneledPlayback = ((PerfSettings) settingsState.getValue()).tunneling;
                        boolean tunneledChanged = composer.changedInstance(appState) | composer.changed(settingsState);
                        Object tunneledValue = composer.rememberedValue();
                        if (tunneledChanged || tunneledValue == empty) {
                            tunneledValue = new SettingChange(appState, settingsState, (byte) 9);
                            composer.updateRememberedValue(tunneledValue);
                        }
                        ListFactory.toggle("Tunneled Playback (TV, geringere Last, nur wenn das Ger\u00e4t es kann)", tunneledPlayback, (ContentSlot) tunneledValue,
                                composer, 6);
                        boolean audioPassthrough = ((PerfSettings) settingsState.getValue()).passthrough;
                        boolean passthroughChanged = composer.changedInstance(appState) | composer.changed(settingsState);
                        Object passthroughValue = composer.rememberedValue();
                        if (passthroughChanged || passthroughValue == empty) {
                            passthroughValue = new SettingChange(appState, settingsState, (byte) 10);
                            composer.updateRememberedValue(passthroughValue);
                        }
                        ListFactory.toggle("Audio-Passthrough (AC3/E-AC3/DTS/Atmos an AV-Receiver/TV)", audioPassthrough, (ContentSlot) passthroughValue, composer, 6);
                        // The statistics toggle uses handler kind 1, which is not part of the 0,
                        // 2, 3 order used above, so kind bytes follow the setting, not the screen
                        // position.
                        boolean statsOverlay = ((PerfSettings) settingsState.getValue()).stats;
                        boolean statsChanged = composer.changedInstance(appState) | composer.changed(settingsState);
                        Object statsValue = composer.rememberedValue();
                        if (statsChanged || statsValue == empty) {
                            statsValue = new SettingChange(appState, settingsState, (byte) 1);
                            composer.updateRememberedValue(statsValue);
                        }
                        ListFactory.toggle("Statistik-Overlay (FPS, Bitrate, Codec, gedroppte Frames)", statsOverlay, (ContentSlot) statsValue, composer, 6);
                        // Both closing notes use flags 24582 rather than the 24576 of the earlier
                        // texts, and all are drawn at 12 sp in the secondary color.
                        TextComposables.text("Engine-Wechsel und Bild-Cache-Gr\u00f6\u00dfe wirken nach Neustart der App vollst\u00e4ndig.",
                                null, theme.secondaryColor, TextUnits.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0,
                                262122);
                        TextComposables.text("AV1/HEVC: Hardware-Decoding, wenn der Chip es kann (Shield: HEVC ja, AV1 nein). libmpv kann AV1 per Software (dav1d) \u2013 auf schwachen Ger\u00e4ten ruckelig.",
                                null, theme.secondaryColor, TextUnits.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0,
                                262122);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // Default kind: builds a modifier for a text field; the captured objects are
                    // the input config, field state, edit value and index codec, and first is the
                    // base modifier.
                    TextInputConfig inputConfig = (TextInputConfig) capturedFirst;
                    StateMachine fieldState = (StateMachine) capturedSecond;
                    EditValue editValue = (EditValue) capturedThird;
                    long selection = editValue.selection;
                    IndexCodec codec = (IndexCodec) capturedFourth;
                    UiModifier base = (UiModifier) first;
                    UiComposer composer = (UiComposer) second;
                    ((Integer) third).getClass();
                    // This group is closed by the final endGroup before returning, after the inner
                    // branch group has been closed.
                    composer.startReplaceGroup(-84507373);
                    // The flag holder is rebuilt whenever the local flag value changes, so effects
                    // and modifiers below always see the current value.
                    boolean flagValue = (Boolean) composer.consume(Locals.LOCAL_FLAG);
                    boolean flagChanged = composer.changedBoolean(flagValue);
                    Object holderValue = composer.rememberedValue();
                    if (flagChanged || holderValue == empty) {
                        holderValue = new FlagHolder(flagValue);
                        composer.updateRememberedValue(holderValue);
                    }
                    FlagHolder holder = (FlagHolder) holderValue;
                    // Input is treated as disabled only when the config mode equals 16; every
                    // other mode counts as enabled.
                    int enabled = inputConfig.mode == 16L ? 0 : 1;
                    // The modifier is built only when all four hold: window focused, field
                    // focused, selection collapsed to a single point, and input enabled.
                    if (((WindowInfoImpl) composer.consume(Locals.LOCAL_WINDOW_INFO)).isWindowFocused() && fieldState.isFocused()
                            && Range.isCollapsed(selection) && enabled != 0) {
                        composer.startReplaceGroup(-707487962);
                        StyledText text = editValue.text;
                        Range range = new Range(selection);
                        boolean holderChanged = composer.changedInstance(holder);
                        Object effectValue = composer.rememberedValue();
                        if (holderChanged || effectValue == empty) {
                            effectValue = new FocusEffect((byte) 13, null, holder);
                            composer.updateRememberedValue(effectValue);
                        }
                        // The focus effect is relaunched whenever the text or the collapsed
                        // selection range changes, and rebuilt when the holder changes.
                        Equality.LaunchedEffectKeys(text, range, (SuspendFunction2) effectValue, composer);
                        // The modifier factory depends on five inputs; a change in any one
                        // re-creates it so the modifier never captures stale field data.
                        boolean modifierChanged = composer.changedInstance(holder) | composer.changedInstance(codec) | composer.changed(editValue)
                                | composer.changedInstance(fieldState) | composer.changed(inputConfig);
                        Object modifierValue = composer.rememberedValue();
                        if (modifierChanged || modifierValue == empty) {
                            modifierValue = new ModifierFactory(holder, codec, editValue, fieldState, inputConfig, (byte) 5);
                            composer.updateRememberedValue(modifierValue);
                        }
                        // Applies the factory to the base modifier; this result replaces the empty
                        // modifier and is what the branch returns.
                        modifier = ListFactory.applyModifier(base, (ContentSlot) modifierValue);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-705473241);
                        composer.endGroup(false);
                    }
                    composer.endGroup(false);
                    // Unlike the other branches this returns a modifier, so callers of this kind
                    // must treat the result as one.
                    return modifier;
                }
        }
    }

    /**
     * General constructor: the arguments fill the first to fourth captured slots in the order
     * invoke reads them, and the kind byte picks the branch.
     */
    public ComposeLambda(Object first, Object second, Object third, Object fourth, byte kind) {
        MimeParser = kind;
        DocumenterSpan = first;
        DocumenterContext = second;
        MimeReader = third;
        MimeFinder = fourth;
    }

    // options (PlayerScreens): a composable lambda under the name the screens call it by.
    public static ComposableLambda wrap(int key, Object block, Composer composer) {
        // Delegates directly, passing the key, block and composer through unchanged.
        return ComposableLambda.composableLambda(key, block, composer);
    }
}
