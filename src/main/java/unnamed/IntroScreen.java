/*
 * Composes the root screen: a full-size box with the theme background that animates between named
 * pages and then shows the search and lock status content. The page name is worked out on every
 * recomposition from collected view-model flows, an intro-seen flag read from shared preferences,
 * and the three states passed in. Objects built inside are cached in the composer's
 * remembered-value slots and rebuilt only when their inputs change, so the rememberedValue calls
 * must come in the same order on every pass. A local search-visibility state is handed to an
 * effect keyed on the current search request; while that state is true, the search UI is shown
 * with a reset action built from the view model and that state.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class IntroScreen implements SuspendFunction2 {
    /**
     * Supplies the background colour and is passed on to the page content.
     */
    public final AppColors navigator;
    public final PlayerViewModel appState;
    public final PerfSettings settings;
    /**
     * True selects the "full" page once no higher-priority page applies.
     */
    public final StateValue profileFlow;
    /**
     * Its ScreenMode value decides between "manage", "settings" and "home".
     */
    public final MutableState3 hasProfile;
    /**
     * An empty list routes to "settings"; a non-empty one allows "manage" or "home".
     */
    public final StateValue multiFlow;

    public IntroScreen(AppColors appColors, PlayerViewModel playerViewModel, PerfSettings perfSettings, MutableState3 stateValue, MutableState3 mutableState3, MutableState3 stateValue2) {
        this.navigator = appColors;
        this.appState = playerViewModel;
        this.settings = perfSettings;
        this.profileFlow = stateValue;
        this.hasProfile = mutableState3;
        this.multiFlow = stateValue2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int changedFlags = (Integer) obj2;
        Marker empty = Sentinel.EMPTY;
        // Bit 0 of the changed flags, and whether the low two bits equal 2, decide if the body
        // runs; otherwise the composer skips to the end of the group.
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
            UiModifier background = BackgroundModifiers.background(SizeModifiers.fillMaxSize, this.navigator.background, Equality.defaultShape);
            Measurer measurePolicy = BoxLayouts.measurePolicy(LayoutConstants.TOP_START, false);
            long keyHash = composer.compoundKeyHash;
            // Folds the 64-bit key hash to an int by xoring its high and low halves, e.g.
            // 0x0000000100000003 becomes 1 ^ 3 = 2.
            int keyHashInt = (int) ((keyHash >>> 32) ^ keyHash);
            Pointer localMap = composer.currentLocalMap();
            UiModifier modifier = MathFunctions.materializeModifier(composer, background);
            Sizes.INSTANCE.getClass();
            NodeFactory factory = Measure.factory;
            // A new node is created while inserting and reused otherwise; the setters that follow
            // must come next so the policy, locals, key hash and modifier reach that node.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Objects2.set(LayoutConstants.SET_MEASURE_POLICY, composer, measurePolicy);
            Objects2.set(LayoutConstants.SET_LOCALS, composer, localMap);
            Integer num = Integer.valueOf(keyHashInt);
            Objects2.set(LayoutConstants.SET_KEY_HASH, composer, num);
            Objects2.syncNode(composer);
            Objects2.set(LayoutConstants.SET_MODIFIER, composer, modifier);
            StateValue setupState = RuntimeUtils.collectAsState(this.appState.setupDone, composer);
            Context context = (Context) composer.consume(AndroidLocals.localContext);
            // A new reset-key value forces a fresh read of the stored flag instead of reusing the
            // remembered state.
            boolean introKeyChanged = composer.changedInt(((Number) RuntimeUtils.collectAsState(this.appState.introResetKey, composer).getValue()).intValue());
            Object introSeen = composer.rememberedValue();
            if (introKeyChanged || introSeen == empty) {
                context.getClass();
                // Defaults to false, so the intro page shows until the stored flag is true.
                introSeen = MathUtils.mutableStateOf(context.getSharedPreferences("fox_intro", 0).getBoolean("seen_v1", false));
                composer.updateRememberedValue(introSeen);
            }
            MutableState3 mutableState3 = (MutableState3) introSeen;
            StateValue pickerState = RuntimeUtils.collectAsState(this.appState.profilePickerVisible, composer);
            StateValue multiState = RuntimeUtils.collectAsState(this.appState.multiSelection, composer);
            // Search visibility starts false and is kept only in composition, not in preferences.
            Object searchVisible = composer.rememberedValue();
            if (searchVisible == empty) {
                searchVisible = MathUtils.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(searchVisible);
            }
            MutableState3 mutableState32 = (MutableState3) searchVisible;
            // Pages in priority order: null setup state gives "none", unseen intro "intro", setup
            // false "setup", visible picker "profile", non-empty selection "multi", profileFlow
            // true "full", MANAGE with a non-empty list "manage", SETTINGS or an empty list
            // "settings", else "home"; e.g. intro seen, setup true, nothing else set, MANAGE and a
            // non-empty list give "manage".
            String page = (Boolean) setupState.getValue() == null ? "none" : !((Boolean) mutableState3.getValue()).booleanValue() ? "intro" : Equality.areEqual((Boolean) setupState.getValue(), Boolean.FALSE) ? "setup" : ((Boolean) pickerState.getValue()).booleanValue() ? "profile" : !((List) multiState.getValue()).isEmpty() ? "multi" : ((Boolean) this.profileFlow.getValue()).booleanValue() ? "full" : this.hasProfile.getValue() == ScreenMode.MANAGE && !((List) this.multiFlow.getValue()).isEmpty() ? "manage" : (this.hasProfile.getValue() == ScreenMode.SETTINGS || ((List) this.multiFlow.getValue()).isEmpty()) ? "settings" : "home";
            int transitionMillis;
            // Duration is 0 ms when transitions or animations are off or the level is "aus", 130
            // ms for "reduziert", and 260 ms for any other level.
            if (this.settings.transitions && MetadataKeys.animationsEnabled) {
                String level = MetadataKeys.animationLevel;
                if (!Equality.areEqual(level, "aus")) {
                    transitionMillis = Equality.areEqual(level, "reduziert") ? 130 : 260;
                } else {
                    transitionMillis = 0;
                }
            } else {
                transitionMillis = 0;
            }
            boolean transitionChanged = composer.changedInt(transitionMillis);
            Object transitionSpec = composer.rememberedValue();
            // The spec is rebuilt only when the duration changes, so the animated content keeps
            // the same spec object between passes.
            if (transitionChanged || transitionSpec == empty) {
                transitionSpec = new PaddingLambda(transitionMillis, (byte) 5);
                composer.updateRememberedValue(transitionSpec);
            }
            DelayUtil.animatedContent(page, null, (Action2) transitionSpec, null, "fox-page", null, CoroutineBuilders.composableLambda(2143788711, new NavRouteContent(this.navigator, context, mutableState3, this.appState, this.hasProfile, this.multiFlow, mutableState32), composer), composer, 1597440);
            StateValue sessionState = RuntimeUtils.collectAsState(this.appState.searchRequest, composer);
            Session session = (Session) sessionState.getValue();
            boolean sessionChanged = composer.changed(sessionState);
            Object sessionEffect = composer.rememberedValue();
            // The effect object is recreated when the search request state changes, and
            // launchedEffect is keyed on the current session value.
            if (sessionChanged || sessionEffect == empty) {
                sessionEffect = new SessionEffect(sessionState, mutableState32, null, (byte) 3);
                composer.updateRememberedValue(sessionEffect);
            }
            Equality.launchedEffect((SuspendFunction2) sessionEffect, composer, session);
            // Both branches open a replace group with distinct keys, and the shared end below
            // closes it, so the group structure stays balanced either way.
            if (((Boolean) mutableState32.getValue()).booleanValue()) {
                composer.startReplaceGroup(244326869);
                Session session2 = (Session) sessionState.getValue();
                boolean appStateChanged = composer.changedInstance(this.appState);
                Object resetAction = composer.rememberedValue();
                if (appStateChanged || resetAction == empty) {
                    resetAction = new StateResetAction(this.appState, mutableState32, (byte) 2);
                    composer.updateRememberedValue(resetAction);
                }
                TvScreensKt.showSearch(this.appState, (SearchRequest) session2, (ClickAction) resetAction, composer, 8);
            } else {
                composer.startReplaceGroup(-1015736303);
            }
            composer.end(false);
            TvScreensKt.showLockStatus(this.appState, composer, 8);
            // Closes the box node opened by startNode above.
            composer.end(true);
        } else {
            // Skipping keeps the previous output without rereading any state.
            composer.skipToGroupEnd();
        }
        return UnitObject.UNIT;
    }
}
