/*
 * Builds the player's overlay and settings screens: a channel picker, channel and programme search
 * with voice input, the settings page, the profile picker and editor, the PIN prompt, programme
 * details, a multi-view grid of ExoPlayer tiles, an engine info overlay, and the audio/video and
 * sleep-timer cards. Most overlays hand a title, a back action and a content lambda to
 * showSectionCard, which draws the centred card on a dimmed backdrop. Most composables share one
 * shape: fold per-argument change bits into a flag word, ask shouldExecute whether to run the
 * body, and keep objects across passes in remembered slots that are filled when they still hold
 * Sentinel.EMPTY. They then register a restart object built from their own arguments. Screen data
 * comes from PlayerViewModel flows collected as state, and user actions go back through small
 * cached action objects.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.ActivityResultRegistryOwner;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Static holder for the screen composables. Each composable takes its data arguments followed by a
 * UiComposer and int change flags. Some also take a second int whose bits select default values
 * for trailing parameters.
 */
public abstract class TvScreensKt {
    /**
     * Twelve emoji held in a public list; no method shown here reads it.
     */
    public static final List avatarEmojis = Composables.listOf(new String[]{"🦊", "🐺", "🐻", "🐼", "🐯", "🦁", "🐸", "🐙", "🦉", "🚀", "⚽", "🎮"});

    /**
     * Overlay card titled "Kanal wählen" that loads the channel list into local state and hands
     * the chosen channel to onPick. showMultiView opens it to swap a tile's channel. onBack is not
     * folded into the flag word here, so its unchanged bit (16) must come from the caller's
     * changed value.
     */
    public static final void showChannelPicker(PlayerViewModel viewModel, ClickAction onBack, Action2 onPick, UiComposer composer, int changed) {
        viewModel.getClass();
        onBack.getClass();
        onPick.getClass();
        composer.startRestartGroup(1637873474);
        // viewModel contributes 4 or 2 and onPick contributes 256 or 128. With viewModel and
        // onPick unchanged and caller flags 0x38, the word is 2|0x38|128 = 186.
        int flags = (composer.changedInstance(viewModel) ? 4 : 2) | changed | (composer.changedInstance(onPick) ? 256 : 128);
        // 0x93 masks bits 1, 2, 16 and 128. With the example word 186 this gives 146, so the
        // second argument is false unless bit 0 was passed in. The body then runs only if
        // shouldExecute decides it must; otherwise the group is skipped.
        if (composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
            Object cachedChannels = composer.rememberedValue();
            Marker empty = Sentinel.EMPTY;
            // The list state is created once, starting as EmptyList, and the same state object is
            // reused on every later pass.
            if (cachedChannels == empty) {
                cachedChannels = MathUtils.mutableStateOf(EmptyList.INSTANCE);
                composer.updateRememberedValue(cachedChannels);
            }
            MutableState3 channels = (MutableState3) cachedChannels;
            // Bit value 4 in the 0xe slot already means changed, so the || short-circuits past
            // changedInstance. Only the unknown case calls into the composer.
            boolean loaderInvalid = (flags & 0xe) == 4 || composer.changedInstance(viewModel);
            Object cachedLoader = composer.rememberedValue();
            // The loader is rebuilt when viewModel changes, so a new loader never keeps a stale
            // viewModel.
            if (loaderInvalid || cachedLoader == empty) {
                cachedLoader = new ChannelListLoader(viewModel, channels, null, (byte) 0);
                composer.updateRememberedValue(cachedLoader);
            }
            // Keyed by UNIT, so the key never changes between passes.
            Equality.launchedEffect(cachedLoader, composer, UnitObject.UNIT);
            Object cachedFocus = composer.rememberedValue();
            // Unlike the state slots, the focus handle comes from FloatUtils.newFocusHandle, which
            // is handed the composer itself.
            FocusHandle focus = (FocusHandle) (cachedFocus == empty ? FloatUtils.newFocusHandle(composer) : cachedFocus);
            // The current list size serves as the effect key below. Growth from 0 to the loaded
            // count, for example, gives a new key.
            Integer channelCount = ((List) channels.getValue()).size();
            Object cachedFocusEffect = composer.rememberedValue();
            if (cachedFocusEffect == empty) {
                cachedFocusEffect = new RequestFocusEffect(channels, focus, null, (byte) 0);
                composer.updateRememberedValue(cachedFocusEffect);
            }
            // The focus effect is keyed by channelCount, so focus is requested again once the
            // loaded list changes size. The empty list on first entry is not the last chance.
            Equality.launchedEffect((SuspendFunction2) cachedFocusEffect, composer, channelCount);
            // Flags 3126 preset the title, action and content slots. Default mask 4 forces wide to
            // false, giving the 520-wide card.
            showSectionCard("Kanal wählen", onBack, false, CoroutineBuilders.composableLambda(-2121748069, new ChannelPickerContent(onPick, channels, focus, (byte) 2), composer), composer, 3126, 4);
        } else {
            composer.skipToGroupEnd();
        }
        // A null scope means nothing will re-run this call. Otherwise the restart object captures
        // the same four arguments and the raw changed value.
        RestartScope settingsStore = composer.endRestartGroup();
        if (settingsStore != null) {
            settingsStore.restartBlock = new ProgramRow(viewModel, onBack, onPick, changed, (byte) 6);
        }
    }

    /**
     * Adds the "Komfort" and "Absturzberichte" sections to the settings column. It reads the theme
     * and EPG pool from the view model and the crash report count from CrashReports.
     */
    public static final void showGeneralSettings(PlayerViewModel viewModel, UiComposer composer, int changed) {
        composer.startRestartGroup(-146842291);
        int flags;
        // When the caller leaves bits 6 empty, viewModel is compared here. Caller bit 8 picks
        // changedInstance; without it, changed is used.
        if ((changed & 6) == 0) {
            flags = (((changed & 8) == 0 ? composer.changed(viewModel) : composer.changedInstance(viewModel)) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        // Mask 3 keeps bits 1 and 2. Only "unchanged" (2) with bit 0 clear lets the body be
        // skipped.
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            AppColors appColors = (AppColors) composer.consume(Locals.AppColorsLocal);
            CrashReports crashReports = CrashReports.INSTANCE;
            // Each collectAsState turns a flow into a state read during this pass. The three
            // states are passed into the section lambdas below.
            MutableState2 reportCount = BuilderUtils.collectAsState(CrashReports.reportCount, composer);
            MutableState2 appTheme = BuilderUtils.collectAsState(viewModel.appTheme, composer);
            MutableState2 epgPool = BuilderUtils.collectAsState(viewModel.epgPool, composer);
            ((Number) reportCount.getValue()).intValue();
            // SettingsScreenContent receives the colors, theme and EPG-pool states. Flag 54 is
            // passed unchanged to every section call in this file.
            Composables.section("Komfort", CoroutineBuilders.composableLambda(-685408092, new SettingsScreenContent(viewModel, appColors, appTheme, epgPool), composer), composer, 54);
            // The crash section gets the live report count state, not a snapshot of its value.
            Composables.section("Absturzberichte", CoroutineBuilders.composableLambda(-826770355, new SettingsScreenLambda(appColors, viewModel, reportCount), composer), composer, 54);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope settingsStore = composer.endRestartGroup();
        if (settingsStore != null) {
            // The tag byte 0 separates this restart object from the ChannelPanel built in
            // showSettings with byte 1.
            settingsStore.restartBlock = new ChannelPanel(viewModel, changed, (byte) 0);
        }
    }

    /**
     * Search card for channels and programmes, with text input and speech input through an
     * activity result launcher. An incoming searchRequest and every change of the query text both
     * start effects. The results fill two remembered lists shown by SearchContent.
     */
    public static final void showSearch(PlayerViewModel viewModel, SearchRequest searchRequest, ClickAction onBack, UiComposer composer, int changed) {
        viewModel.getClass();
        onBack.getClass();
        composer.startRestartGroup(561631986);
        // Argument slots are viewModel (4/2), searchRequest (32/16) and onBack (256/128). For
        // example, only onBack changed gives 2|16|256 = 274, and 274 & 0x93 = 18, which is not
        // 146, so the body runs.
        int flags = changed | (composer.changedInstance(viewModel) ? 4 : 2) | (composer.changed(searchRequest) ? 32 : 16) | (composer.changedInstance(onBack) ? 256 : 128);
        if (composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
            AppColors appColors = (AppColors) composer.consume(Locals.AppColorsLocal);
            CompositionLocal contextKey = FillSpec.localContext;
            // The context obtained here is not read later in this method. The owner lookup reads
            // the same local again below.
            Context context = (Context) composer.consume(contextKey);
            Object cachedQuery = composer.rememberedValue();
            Marker empty = Sentinel.EMPTY;
            // The query text starts empty. The voice result callback and the search bar both write
            // to it.
            if (cachedQuery == empty) {
                cachedQuery = MathUtils.mutableStateOf("");
                composer.updateRememberedValue(cachedQuery);
            }
            MutableState2 query = (MutableState2) cachedQuery;
            Object cachedChannels = composer.rememberedValue();
            EmptyList emptyList = EmptyList.INSTANCE;
            // One EmptyList instance seeds both result states, channels here and programmes below.
            if (cachedChannels == empty) {
                cachedChannels = MathUtils.mutableStateOf(emptyList);
                composer.updateRememberedValue(cachedChannels);
            }
            MutableState2 channelResults = (MutableState2) cachedChannels;
            Object cachedProgrammes = composer.rememberedValue();
            if (cachedProgrammes == empty) {
                cachedProgrammes = MathUtils.mutableStateOf(emptyList);
                composer.updateRememberedValue(cachedProgrammes);
            }
            MutableState2 programmeResults = (MutableState2) cachedProgrammes;
            Object cachedMessage = composer.rememberedValue();
            if (cachedMessage == empty) {
                // A null message means no notice is shown. startVoiceSearch and VoiceResult can
                // set it.
                cachedMessage = MathUtils.mutableStateOf(null);
                composer.updateRememberedValue(cachedMessage);
            }
            MutableState2 message = (MutableState2) cachedMessage;
            Object cachedFocus = composer.rememberedValue();
            FocusHandle focus = (FocusHandle) (cachedFocus == empty ? FloatUtils.newFocusHandle(composer) : cachedFocus);
            ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
            Object cachedOnResult = composer.rememberedValue();
            if (cachedOnResult == empty) {
                // VoiceResult holds the query and message states. It is cached once and serves as
                // the activity result callback.
                cachedOnResult = new VoiceResult(query, message, (byte) 1);
                composer.updateRememberedValue(cachedOnResult);
            }
            Action2 onResult = (Action2) cachedOnResult;
            MathUtils.rememberUpdated(contract, composer);
            // Wrapping the callback in rememberUpdated gives the registration below a state holder
            // it can read from, instead of capturing one callback instance.
            MutableState2 currentOnResult = MathUtils.rememberUpdated(onResult, composer);
            Object[] inputs = new Object[0];
            Object cachedKeyFactory = composer.rememberedValue();
            if (cachedKeyFactory == empty) {
                cachedKeyFactory = new KeyFactory((byte) 1);
                composer.updateRememberedValue(cachedKeyFactory);
            }
            // The registry key comes from KeyFactory through rememberSaveable with no inputs, so
            // it is produced when the slot is first filled.
            String registryKey = (String) CoroutineErrors.rememberSaveable(inputs, (ClickAction) cachedKeyFactory, composer);
            // A provided owner is used first. Only when none is provided does the code walk the
            // context chain.
            ActivityResultRegistryOwner owner = (ActivityResultRegistryOwner) composer.consume(LocalOwner.activityResultOwner);
            if (owner == null) {
                composer.startReplaceGroup(1213380307);
                Context current = (Context) composer.consume(contextKey);
                // Walk up the context wrappers until an activity result owner is found
                while (true) {
                    // A wrapper that is not itself an owner is unwrapped one level and checked
                    // again. A wrapper that is an owner stops the walk and becomes the owner.
                    if (current instanceof ContextWrapper) {
                        if (!(current instanceof ActivityResultRegistryOwner)) {
                            current = ((ContextWrapper) current).getBaseContext();
                            continue;
                        }
                    } else {
                        // A context that is not a ContextWrapper ends the walk with null, even if
                        // it implements the owner interface.
                        current = null;
                    }
                    owner = (ActivityResultRegistryOwner) current;
                    break;
                }
            } else {
                // The two branches open replace groups under different keys, so the composer can
                // tell which path the pass took. The single endGroup below closes whichever group
                // was opened.
                composer.startReplaceGroup(1213379439);
            }
            composer.endGroup(false);
            // With no owner from either source, the method reports through Errors.illegalState and
            // then returns before any launcher is built.
            if (owner == null) {
                Errors.illegalState("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner");
                return;
            }
            ActivityResultRegistry activityResultRegistry = owner.getActivityResultRegistry();
            Object cachedLauncher = composer.rememberedValue();
            if (cachedLauncher == empty) {
                // One Launcher is created per slot and shared by the voice wrapper and the
                // registration below.
                cachedLauncher = new Launcher();
                composer.updateRememberedValue(cachedLauncher);
            }
            Launcher launcher = (Launcher) cachedLauncher;
            Object cachedVoice = composer.rememberedValue();
            if (cachedVoice == empty) {
                // VoiceSearch wraps that same launcher and is what startVoiceSearch and
                // SearchContent call launch on.
                cachedVoice = new VoiceSearch(launcher);
                composer.updateRememberedValue(cachedVoice);
            }
            VoiceSearch launcherVoice = (VoiceSearch) cachedVoice;
            // Bitwise | evaluates every change check on each pass, so a true result in an early
            // check does not skip the later comparisons.
            boolean registerInvalid = composer.changedInstance(launcher) | composer.changedInstance(activityResultRegistry) | composer.changed(registryKey) | composer.changedInstance(contract) | composer.changed(currentOnResult);
            Object cachedRegister = composer.rememberedValue();
            if (registerInvalid || cachedRegister == empty) {
                // The registration object is rebuilt whenever the launcher, registry, key,
                // contract or current callback holder differs.
                cachedRegister = new Action2Impl(launcher, activityResultRegistry, registryKey, contract, currentOnResult, (byte) 0);
                composer.updateRememberedValue(cachedRegister);
            }
            Action2 register = (Action2) cachedRegister;
            boolean registryChanged = composer.changed(activityResultRegistry);
            boolean keyChanged = composer.changed(registryKey) | registryChanged;
            // This chain folds the registry, key and contract checks into one flag, again with
            // non-short-circuit |, to decide whether HoldAction is rebuilt.
            boolean holdInvalid = composer.changed(contract) | keyChanged;
            Object cachedHold = composer.rememberedValue();
            if (holdInvalid || cachedHold == empty) {
                cachedHold = new HoldAction(register);
                composer.updateRememberedValue(cachedHold);
            }
            HoldAction hold = (HoldAction) cachedHold;
            int viewModelBits = flags & 0xe;
            // (flags & 0x70) == 32 reads the searchRequest changed bit. The middle term checks
            // viewModel the same way as in showChannelPicker.
            boolean searchBarInvalid = (flags & 0x70) == 32 | (viewModelBits == 4 || composer.changedInstance(viewModel)) | composer.changedInstance(launcherVoice);
            Object cachedSearchBar = composer.rememberedValue();
            if (searchBarInvalid || cachedSearchBar == empty) {
                // SearchBar receives the request, view model, query, voice wrapper, message and
                // focus. It runs as an effect keyed by the request.
                cachedSearchBar = new SearchBar(searchRequest, viewModel, query, launcherVoice, message, focus, null);
                composer.updateRememberedValue(cachedSearchBar);
            }
            // Keyed by searchRequest, so a new request object starts this effect again. The same
            // request across passes does not.
            Equality.launchedEffect((SuspendFunction2) cachedSearchBar, composer, searchRequest);
            String queryValue = (String) query.getValue();
            boolean searchInvalid = viewModelBits == 4 || composer.changedInstance(viewModel);
            Object cachedSearch = composer.rememberedValue();
            if (searchInvalid || cachedSearch == empty) {
                cachedSearch = new SearchEffect(viewModel, query, programmeResults, channelResults, null);
                composer.updateRememberedValue(cachedSearch);
            }
            // Keyed by the current query text, so each edit, typed or spoken, starts SearchEffect
            // again. SearchEffect fills the channel and programme result states.
            Equality.launchedEffect((SuspendFunction2) cachedSearch, composer, queryValue);
            // onBack's bits at 128/256 shift right by 3 into showSectionCard's action slot at
            // 16/32; for example 256 becomes 32. 0xd86 presets the title, wide and content slots.
            // wide is true with no defaults, so the card is 900 wide.
            showSectionCard("Suche: Sender & Sendungen", onBack, true, CoroutineBuilders.composableLambda(1829216715, new SearchContent(appColors, onBack, viewModel, launcherVoice, focus, query, message, channelResults, programmeResults), composer), composer, ((flags >> 3) & 0x70) | 0xd86, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope settingsStore = composer.endRestartGroup();
        if (settingsStore != null) {
            settingsStore.restartBlock = new ProgramRow(viewModel, searchRequest, onBack, changed, (byte) 5);
        }
    }

    /**
     * Starts the platform speech recognizer through the launcher, asking for free-form German
     * input with an on-screen prompt. If launch throws, the recognizer is not started and the
     * message state gets a notice instead.
     */
    public static final void startVoiceSearch(VoiceSearch launcher, MutableState2 state) {
        // The extras set the language model, the "de-DE" language tag and the prompt text shown by
        // the recognizer.
        Intent intentPutExtra = new Intent("android.speech.action.RECOGNIZE_SPEECH").putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form").putExtra("android.speech.extra.LANGUAGE", "de-DE").putExtra("android.speech.extra.PROMPT", "Sender oder Sendung sagen");
        try {
            launcher.launch(intentPutExtra);
        } catch (Exception e) {
            state.setValue("Keine Spracherkennung auf diesem Gerät verfügbar.");
        }
    }

    /**
     * Full settings page, built in this order: profiles, the app-info section, sleep timer,
     * recordings and reminders, the two general sections from showGeneralSettings, backup, then
     * licenses. When a profile draft is set, the profile editor card is drawn over the page.
     */
    public static final void showSettings(PlayerViewModel viewModel, UiComposer composer, int changed) {
        viewModel.getClass();
        composer.startRestartGroup(358621690);
        int flags;
        if ((changed & 6) == 0) {
            flags = (((changed & 8) == 0 ? composer.changed(viewModel) : composer.changedInstance(viewModel)) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            AppColors appColors = (AppColors) composer.consume(Locals.AppColorsLocal);
            Context context = (Context) composer.consume(FillSpec.localContext);
            // Active profile, profile list and profile state all come from the view model as
            // collected states, read by ProfileRow and the editor below.
            MutableState2 activeProfile = BuilderUtils.collectAsState(viewModel.getActiveProfile(), composer);
            MutableState2 profiles = BuilderUtils.collectAsState(viewModel.getProfiles(), composer);
            MutableState2 profileState = BuilderUtils.collectAsState(viewModel.profileState, composer);
            Object cachedDraft = composer.rememberedValue();
            Marker empty = Sentinel.EMPTY;
            if (cachedDraft == empty) {
                // A null draft means no editor is open. ProfileRow receives this state and can set
                // it to a profile to open the editor.
                cachedDraft = MathUtils.mutableStateOf(null);
                composer.updateRememberedValue(cachedDraft);
            }
            MutableState2 profileDraft = (MutableState2) cachedDraft;
            Composables.section("Profile", CoroutineBuilders.composableLambda(-351488061, new ProfileRow(appColors, viewModel, profiles, profileState, activeProfile, profileDraft), composer), composer, 54);
            // The second section passes the app context to its content, along with colors and the
            // view model.
            Composables.section("Foxfin", CoroutineBuilders.composableLambda(-356048134, new SettingsSectionContent(appColors, viewModel, context, (byte) 0), composer), composer, 54);
            MutableState2 sleepTimer = BuilderUtils.collectAsState(viewModel.sleepTimer, composer);
            Composables.section("Sleep-Timer", CoroutineBuilders.composableLambda(-884967173, new SleepTimerRow(viewModel, sleepTimer, (byte) 0), composer), composer, 54);
            MutableState2 recordings = BuilderUtils.collectAsState(viewModel.recordings, composer);
            Composables.section("Aufnahmen & Erinnerungen", CoroutineBuilders.composableLambda(-1413886212, new RecordingsContent(appColors, viewModel, recordings), composer), composer, 54);
            int viewModelBits = flags & 0xe;
            // 8 selects changedInstance for viewModel inside showGeneralSettings, and
            // viewModelBits passes on any result already known here.
            showGeneralSettings(viewModel, composer, 8 | viewModelBits);
            Composables.section("Sicherung", CoroutineBuilders.composableLambda(-1942805251, new SettingsSectionContent2(viewModel, appColors, (byte) 0), composer), composer, 54);
            Composables.section("Lizenzen", CoroutineBuilders.composableLambda(1823243006, new LicensesRow(appColors, (byte) 0), composer), composer, 54);
            Profile profileData = (Profile) profileDraft.getValue();
            // Without a draft, an empty replace group keeps the group structure parallel to the
            // editor branch.
            if (profileData == null) {
                composer.startReplaceGroup(2120683964);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(2120683965);
                Profile profileData2 = (Profile) activeProfile.getValue();
                // isSameProfile is true only when an active profile exists and has the draft's id.
                // For ids 3 and 3 it is true; with no active profile it is false.
                boolean isSameProfile = profileData2 != null && profileData.id == profileData2.id;
                Object cachedDismiss = composer.rememberedValue();
                if (cachedDismiss == empty) {
                    // ClearState tagged 3 is the editor's dismiss action; it is given the draft
                    // state to clear.
                    cachedDismiss = new ClearState(profileDraft, (byte) 3);
                    composer.updateRememberedValue(cachedDismiss);
                }
                // 0xc08 presets showProfileEditor's action slot (3072) and sets bit 8 so viewModel
                // is compared with changedInstance. The profile and isSameProfile values are still
                // checked inside.
                showProfileEditor(viewModel, profileData, isSameProfile, (ClickAction) cachedDismiss, composer, 0xc08 | viewModelBits);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope settingsStore = composer.endRestartGroup();
        if (settingsStore != null) {
            settingsStore.restartBlock = new ChannelPanel(viewModel, changed, (byte) 1);
        }
    }

    /**
     * Centred modal card on a 60% black full-size backdrop, with a bold accent title above
     * caller-supplied column content. The back handler runs action. The wide flag z picks a 900 or
     * 520 width. Bit 4 of i2 means z was not passed and defaults to false.
     */
    public static final void showSectionCard(String str, ClickAction action, boolean z, ComposableLambda columnContent, UiComposer composer, int i, int i2) {
        str.getClass();
        action.getClass();
        composer.startRestartGroup(1550663547);
        int i4;
        // Each argument slot is checked only when the caller left its two bits empty. A caller
        // that presets bits, such as 3126, skips those checks entirely.
        if ((i & 6) == 0) {
            i4 = (composer.changed(str) ? 4 : 2) | i;
        } else {
            i4 = i;
        }
        if ((i & 48) == 0) {
            i4 |= composer.changedInstance(action) ? 32 : 16;
        }
        // With the default bit set, 384 marks the wide slot as settled and z is overwritten to
        // false inside the body.
        int wideDefault = i2 & 4;
        if (wideDefault != 0) {
            i4 |= 384;
        } else if ((i & 384) == 0) {
            i4 |= composer.changedFlag(z) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i4 |= composer.changedInstance(columnContent) ? 2048 : 1024;
        }
        // 1171 masks bits 1, 2, 16, 128 and 1024. Caller flags 3126 with default mask 4 give i4 =
        // 3510, and 3510 & 1171 = 1170, so only bit 0 or shouldExecute itself forces the body to
        // run.
        if (composer.shouldExecute(i4 & 1, (i4 & 1171) != 1170)) {
            if (wideDefault != 0) {
                z = false;
            }
            AppColors appColors = (AppColors) composer.consume(Locals.AppColorsLocal);
            // Passes only action's bits (i4 & 112) through, so the back handler sees the same
            // change state as this card.
            Composables.backHandler(false, action, composer, i4 & 112, 1);
            UiModifier fillMaxSize = Layouts.FILL_MAX_SIZE;
            // The backdrop colour is black at 0.6 alpha, painted over the whole screen with a
            // rectangle shape behind the card.
            long scrim = Units.withAlpha(0.6F, Units.BLACK);
            Shape rectangle = Equality.RECTANGLE;
            UiModifier backdrop = SizeUtils.background(fillMaxSize, scrim, rectangle);
            MeasurePolicy boxPolicy = Shapes.boxMeasurePolicy(PrefsStore.CENTER, false);
            long keyHash = composer.compoundKeyHash;
            // >>> binds tighter than ^, so the 64-bit hash is folded as low word XOR high word. A
            // hash with high word 1 and low word 2 becomes 3.
            int compositeKey = (int) (keyHash ^ keyHash >>> 32);
            CompositionContext localMap = composer.currentLocalMap();
            UiModifier boxModifier = MathFunctions.materializeModifier(composer, backdrop);
            UiNodeFactory.COMPANION.getClass();
            // On first insertion a new layout node is created. On later passes the existing node
            // is reused and only the setters below update it.
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeConstructor nodeConstructor = NodeConstructors.LAYOUT_NODE;
            if (inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = PrefsStore.SET_MEASURE_POLICY;
            StringBuilderUtils.apply(setMeasurePolicy, composer, boxPolicy);
            NodeSetter setLocalMap = PrefsStore.SET_LOCAL_MAP;
            StringBuilderUtils.apply(setLocalMap, composer, localMap);
            Integer keyValue = compositeKey;
            NodeSetter setCompositeKey = PrefsStore.SET_COMPOSITE_KEY;
            StringBuilderUtils.apply(setCompositeKey, composer, keyValue);
            // The box applies the key through apply and markKeyApplied. The column below uses
            // FloatUtils.setCompositeKeyHash for the same step.
            StringBuilderUtils.markKeyApplied(composer);
            NodeSetter setModifier = PrefsStore.SET_MODIFIER;
            StringBuilderUtils.apply(setModifier, composer, boxModifier);
            // z set gives a 900 width, otherwise 520. Either way the card is then capped at 90% of
            // the available width.
            float f = z ? 900.0F : 520.0F;
            // Read from the inside out: width, 90% max width, height capped at 640, rounded 12
            // clip, surface background, 1-wide border in accent at 0.4 alpha, then 18 padding
            // inside.
            UiModifier cardModifier = MathFunctions.padding(FileUtils.border(SizeUtils.background(DelayUtil.clip(Layouts.heightIn(Layouts.fillMaxWidth(Layouts.width(BaseModifier.INSTANCE, f), 0.9F), 0.0F, 640.0F, 1), CornerShapes.rounded(12.0F)), appColors.surface, rectangle), 1.0F, Units.withAlpha(0.4F, appColors.accent), CornerShapes.rounded(12.0F)), 18.0F);
            // Children are spaced 6 apart and start-aligned. The AlignmentLambda tag 22 is the
            // same one used by the profile picker row.
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(new SpacedArrangement(6.0F, new AlignmentLambda((byte) 22)), PrefsStore.START, composer, 6);
            long columnKeyHash = composer.compoundKeyHash;
            int columnKey = (int) (columnKeyHash ^ columnKeyHash >>> 32);
            CompositionContext columnLocalMap = composer.currentLocalMap();
            UiModifier columnModifier = MathFunctions.materializeModifier(composer, cardModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            StringBuilderUtils.apply(setMeasurePolicy, composer, columnPolicy);
            StringBuilderUtils.apply(setLocalMap, composer, columnLocalMap);
            FloatUtils.setCompositeKeyHash(columnKey, composer, setCompositeKey, composer);
            StringBuilderUtils.apply(setModifier, composer, columnModifier);
            long titleColor = appColors.accent;
            FontWeights bold = FontWeights.BOLD;
            // i4 & 14 forwards the title's change bits to the text call, so unchanged titles can
            // be skipped there.
            TextWidgets.text(str, null, titleColor, BuilderUtils.sp(20), bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, (i4 & 14) | 0x186000, 0, 262058);
            // Content bits 1024/2048 shift right by 6 to 16/32, and 6 marks the column scope as
            // fixed. For example 2048 gives 6|32 = 38.
            Integer contentFlags = 6 | ((i4 >> 6) & 112);
            columnContent.invoke(ColumnScopeImpl.INSTANCE, composer, contentFlags);
            // The first endGroup closes the card column and the second closes the backdrop box, in
            // reverse order of opening.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope settingsStore = composer.endRestartGroup();
        if (settingsStore != null) {
            settingsStore.restartBlock = new SectionCardCall(str, action, z, columnContent, i, i2);
        }
    }

    /**
     * Full-width outlined text field with a placeholder and optional masking. It can attach an
     * optional focus requester, and an IME action runs action. Default bits in i2 are 8 (masking
     * off), 16 (no focus requester) and 32 (a no-op action).
     */
    public static final void showSettingsRow(String str, Action2 action2, String str2, boolean z, FocusHandle focusRequester, ClickAction action, UiComposer composer, int i, int i2) {
        composer.startRestartGroup(539650515);
        // The value str is always compared here, with no check of the caller's bits first.
        int i4 = i | (composer.changed(str) ? 4 : 2);
        if ((i & 384) == 0) {
            i4 |= composer.changed(str2) ? 256 : 128;
        }
        int passwordDefault = i2 & 8;
        if (passwordDefault != 0) {
            i4 |= 3072;
        } else if ((i & 3072) == 0) {
            i4 |= composer.changedFlag(z) ? 2048 : 1024;
        }
        int focusDefault = i2 & 16;
        FocusHandle focusRequester2 = focusRequester;
        if (focusDefault != 0) {
            i4 |= 24576;
        } else if ((i & 24576) == 0) {
            i4 |= composer.changed(focusRequester) ? 16384 : 8192;
        }
        int actionDefault = i2 & 32;
        ClickAction action32 = action;
        // A defaulted action sets 196608, that is both 65536 and 131072, so the slot counts as
        // settled and is not compared.
        if (actionDefault != 0) {
            i4 |= 196608;
        } else {
            i4 |= composer.changedInstance(action) ? 131072 : 65536;
        }
        // 74899 masks bits 1, 2, 16, 128, 1024, 8192 and 65536. All unchanged and bit 0 clear
        // gives 74898.
        if (composer.shouldExecute(i4 & 1, (i4 & 74899) != 74898)) {
            if (passwordDefault != 0) {
                z = false;
            }
            if (focusDefault != 0) {
                focusRequester2 = null;
            }
            Marker empty = Sentinel.EMPTY;
            if (actionDefault != 0) {
                Object cachedDefaultAction = composer.rememberedValue();
                // The default action is a remembered no-op lambda returning UNIT, so the field
                // always has a non-null action to wrap.
                if (cachedDefaultAction == empty) {
                    cachedDefaultAction = (ClickAction) () -> UnitObject.UNIT;
                    composer.updateRememberedValue(cachedDefaultAction);
                }
                action32 = (ClickAction) cachedDefaultAction;
            }
            AppColors appColors = (AppColors) composer.consume(Locals.AppColorsLocal);
            // Masked rows use a PasswordMask transform. Others use Sizes.NO_TRANSFORM.
            Object transform = z ? new PasswordMask() : Sizes.NO_TRANSFORM;
            // The first argument is 8 for masked rows and 1 otherwise; 115 is the same in both
            // cases.
            KeyboardOptionsSpec keyboard = new KeyboardOptionsSpec(z ? 8 : 1, 115);
            // (i4 & 0x70000) == 131072 is true only when action was compared and found changed. A
            // defaulted action (196608) does not match, so the cached wrapper stays.
            boolean actionChanged = (i4 & 0x70000) == 131072;
            Object cachedImeAction = composer.rememberedValue();
            if (actionChanged || cachedImeAction == empty) {
                cachedImeAction = new KeyboardDoneAction(action32);
                composer.updateRememberedValue(cachedImeAction);
            }
            Action2 action2Y1 = (Action2) cachedImeAction;
            // The done wrapper is placed in an Action4 with 62, and that Action4 is passed as the
            // field's keyboard action argument.
            Action4 action4 = new Action4(action2Y1, 62);
            long j = appColors.onSurface;
            long j2 = appColors.accent;
            // onSurface fills both text colour slots and accent fills the next three. Muted is the
            // last colour.
            Object colorsF = Sizes.textFieldColors(j, j, j2, j2, j2, appColors.muted, composer, 2122315516);
            UiModifier base = BaseModifier.INSTANCE;
            // The focus requester, when present, is chained after fillMaxWidth. str and action2 go
            // in as the field's first two arguments, and PlaceholderContent shows str2.
            CoroutineErrors.outlinedTextField(str, action2, Layouts.fillMaxWidth(base, 1.0F).then(focusRequester2 != null ? ModifierUtils.focusRequester(base, focusRequester2) : base), false, null, CoroutineBuilders.composableLambda(1268308205, new PlaceholderContent(str2, (byte) 0), composer), transform, keyboard, action4, true, 0, 0, null, colorsF, composer, (i4 & 14) | 0x180030, 12582912, 3948472);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope settingsStore = composer.endRestartGroup();
        if (settingsStore != null) {
            settingsStore.restartBlock = new ActionRowContent(str, action2, str2, z, focusRequester2, action32, i, i2);
        }
    }

    /**
     * Draws two optional overlays from view model state. If a PIN prompt pair is set, it shows a
     * PIN entry card titled with a lock and the pair's first value. If programme details are set,
     * it shows the recording item card for that channel and programme.
     */
    public static final void showLockStatus(PlayerViewModel viewModel, UiComposer composer, int changed) {
        viewModel.getClass();
        composer.startRestartGroup(-1571392518);
        int flags = changed | (composer.changedInstance(viewModel) ? 4 : 2);
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            // A null pair means no prompt. The pair's first element is read as the prompt's name.
            kotlin.Pair pinPrompt = (kotlin.Pair) BuilderUtils.collectAsState(viewModel.pinPrompt, composer).getValue();
            Marker empty = Sentinel.EMPTY;
            if (pinPrompt == null) {
                composer.startReplaceGroup(1789130016);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1789130017);
                String promptName = (String) pinPrompt.getFirst();
                Object cachedPin = composer.rememberedValue();
                if (cachedPin == empty) {
                    // Typed PIN digits start empty. This slot belongs to the prompt branch's
                    // replace group.
                    cachedPin = MathUtils.mutableStateOf("");
                    composer.updateRememberedValue(cachedPin);
                }
                MutableState2 pinValue = (MutableState2) cachedPin;
                Object cachedFocus = composer.rememberedValue();
                FocusHandle authFocus = (FocusHandle) (cachedFocus == empty ? FloatUtils.newFocusHandle(composer) : cachedFocus);
                Object cachedFocusEffect = composer.rememberedValue();
                if (cachedFocusEffect == empty) {
                    cachedFocusEffect = new RequestFocusEffect(authFocus, null, (byte) 0);
                    composer.updateRememberedValue(cachedFocusEffect);
                }
                // Focus is requested for the PIN field once, keyed by UNIT.
                Equality.launchedEffect((SuspendFunction2) cachedFocusEffect, composer, UnitObject.UNIT);
                String title = "🔒 " + promptName;
                // The same short-circuit pattern as elsewhere: bit value 4 means changed without
                // asking the composer.
                boolean dismissInvalid = (flags & 0xe) == 4 || composer.changedInstance(viewModel);
                Object cachedDismiss = composer.rememberedValue();
                if (dismissInvalid || cachedDismiss == empty) {
                    // PinPromptAction tagged 7 is the prompt card's back and dismiss action.
                    cachedDismiss = new PinPromptAction(viewModel, (byte) 7);
                    composer.updateRememberedValue(cachedDismiss);
                }
                // 3072 presets only the content slot, so the title and the dismiss action are
                // compared inside showSectionCard.
                showSectionCard(title, (ClickAction) cachedDismiss, false, CoroutineBuilders.composableLambda(22840424, new PinEntryContent(authFocus, viewModel, null, pinValue, null, (byte) 1), composer), composer, 3072, 4);
                composer.endGroup(false);
            }
            kotlin.Pair details = (kotlin.Pair) BuilderUtils.collectAsState(viewModel.programmeDetails, composer).getValue();
            // Both branches open a replace group under their own key, and the single endGroup
            // after the if closes whichever one was opened.
            if (details == null) {
                composer.startReplaceGroup(1789621087);
            } else {
                composer.startReplaceGroup(1789621088);
                Channel channel = (Channel) details.getFirst();
                Program programme = (Program) details.getSecond();
                int viewModelBits = flags & 0xe;
                boolean dismissInvalid = viewModelBits == 4 || composer.changedInstance(viewModel);
                Object cachedDismiss = composer.rememberedValue();
                if (dismissInvalid || cachedDismiss == empty) {
                    // PinPromptAction tagged 8 dismisses the details card, and differs from the
                    // prompt's tag 7.
                    cachedDismiss = new PinPromptAction(viewModel, (byte) 8);
                    composer.updateRememberedValue(cachedDismiss);
                }
                // Bit 8 here is ignored for viewModel by showRecordingItem, which compares all
                // four arguments itself.
                showRecordingItem(viewModel, channel, programme, (ClickAction) cachedDismiss, composer, 8 | viewModelBits);
            }
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope settingsStore = composer.endRestartGroup();
        if (settingsStore != null) {
            settingsStore.restartBlock = new SettingsScreenContent2(viewModel, changed, (byte) 1);
        }
    }

    /**
     * Full-width focusable, clickable text row that uses the accent colour when selected. It
     * attaches an optional focus requester. i2 bit 2 defaults selected to false and bit 4 defaults
     * the focus requester to null.
     */
    public static final void showLabel(String str, boolean z, FocusHandle focusRequester, ClickAction action, UiComposer composer, int i, int i2) {
        action.getClass();
        composer.startRestartGroup(-117749654);
        int i4;
        if ((i & 6) == 0) {
            i4 = (composer.changed(str) ? 4 : 2) | i;
        } else {
            i4 = i;
        }
        int selectedDefault = i2 & 2;
        if (selectedDefault != 0) {
            i4 |= 48;
        } else {
            // selected is compared even when the caller preset its bits, because no (i & 48) check
            // guards it.
            i4 |= composer.changedFlag(z) ? 32 : 16;
        }
        int focusDefault = i2 & 4;
        FocusHandle focusRequester2 = focusRequester;
        if (focusDefault != 0) {
            i4 |= 384;
        } else if ((i & 384) == 0) {
            i4 |= composer.changed(focusRequester) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i4 |= composer.changedInstance(action) ? 2048 : 1024;
        }
        if (composer.shouldExecute(i4 & 1, (i4 & 1171) != 1170)) {
            if (selectedDefault != 0) {
                z = false;
            }
            if (focusDefault != 0) {
                focusRequester2 = null;
            }
            AppColors appColors = (AppColors) composer.consume(Locals.AppColorsLocal);
            // A selected row uses the accent colour; any other uses onSurface.
            long j = z ? appColors.accent : appColors.onSurface;
            long jR = BuilderUtils.sp(16);
            UiModifier base = BaseModifier.INSTANCE;
            // The click modifier receives selected's bits (i4 & 112) and action's bits shifted
            // from 1024/2048 down to 128/256, so it can skip when they are unchanged.
            TextWidgets.text(str, MathFunctions.paddingXY(ProfileFields.focusableClickable(Layouts.fillMaxWidth(base, 1.0F).then(focusRequester2 != null ? ModifierUtils.focusRequester(base, focusRequester2) : base), z, action, null, null, null, composer, (i4 & 112) | ((i4 >> 3) & 896), 28), 12.0F, 8.0F), j, jR, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, (i4 & 14) | 0x6000, 24960, 241640);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope settingsStore = composer.endRestartGroup();
        if (settingsStore != null) {
            // The restart object keeps the resolved focus requester, which is null when the
            // default bit was set.
            settingsStore.restartBlock = new LabelCall(str, z, focusRequester2, action, i, i2);
        }
    }

    /**
     * Hosts the main player view and reacts to playback settings and external playback requests. A
     * lookup task restarts when any of the four connection fields changes. The player view factory
     * is rebuilt when the settings state changes. A launch effect runs for each new external
     * playback request.
     */
    public static final void showPlaybackStatus(PlayerViewModel viewModel, UiComposer composer, int changed) {
        viewModel.getClass();
        composer.startRestartGroup(-1287052530);
        int flags = (composer.changedInstance(viewModel) ? 4 : 2) | changed;
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            // externalPlayback holds the current request pair. settings holds a FileInfo whose
            // fields key the lookup below.
            ReadableState playbackRequest = BuilderUtils.collectAsState(viewModel.externalPlayback, composer);
            MutableState2 settings = BuilderUtils.collectAsState(viewModel.getSettings(), composer);
            Context context2 = (Context) composer.consume(FillSpec.localContext);
            int viewModelBits = flags & 0xe;
            boolean disposeInvalid = viewModelBits == 4 || composer.changedInstance(viewModel);
            Object cachedDispose = composer.rememberedValue();
            Marker empty = Sentinel.EMPTY;
            if (disposeInvalid || cachedDispose == empty) {
                // Action5 tag 6 is the dispose callback. The effect key is UnitValue.INSTANCE, so
                // the key itself never changes.
                cachedDispose = new Action5((byte) 6);
                composer.updateRememberedValue(cachedDispose);
            }
            Action2 onDispose = (Action2) cachedDispose;
            Equality.disposableEffect(UnitValue.INSTANCE, onDispose, composer);
            // The endpoint, login, credential and server values are read fresh on each pass and
            // used as the lookup task's keys.
            Object[] keys = {((FileInfo) settings.getValue()).endpoint, ((FileInfo) settings.getValue()).login, ((FileInfo) settings.getValue()).credential, ((FileInfo) settings.getValue()).server};
            boolean lookupInvalid = composer.changedInstance(context2) | composer.changed(settings);
            Object cachedLookup = composer.rememberedValue();
            if (lookupInvalid || cachedLookup == empty) {
                cachedLookup = new PackageLookup(context2, settings, null, (byte) 0);
                composer.updateRememberedValue(cachedLookup);
            }
            SuspendFunction2 lookup = (SuspendFunction2) cachedLookup;
            EffectContext effectContext = composer.effectContext;
            // The copy keeps all four entries. Its length also goes through changedInt, so a
            // different key count would count as a change.
            Object[] keyCopy = Arrays.copyOf(keys, 4);
            boolean keysChanged = composer.changedInt(keyCopy.length);
            for (Object key : keyCopy) {
                // Each key is compared with non-short-circuit |=, so every key is checked on every
                // pass.
                keysChanged |= composer.changed(key);
            }
            Object cachedTask = composer.rememberedValue();
            if (keysChanged || cachedTask == empty) {
                // A new LaunchedTask for the current lookup replaces the slot only when a key
                // changed or the slot was empty.
                composer.updateRememberedValue(new LaunchedTask(effectContext, lookup));
            }
            boolean settingsChanged = composer.changed(settings);
            Object cachedFactory = composer.rememberedValue();
            if (settingsChanged || cachedFactory == empty) {
                cachedFactory = new ViewFactory(settings, (byte) 2);
                composer.updateRememberedValue(cachedFactory);
            }
            // The player view fills the whole screen, and its factory is rebuilt only when the
            // settings state object changes.
            Marker.androidView((Action2) cachedFactory, Layouts.FILL_MAX_SIZE, null, composer, 48);
            kotlin.Pair request = (kotlin.Pair) playbackRequest.getValue();
            boolean launchInvalid = composer.changed(playbackRequest) | composer.changedInstance(context2) | composer.changed(settings) | (viewModelBits == 4 || composer.changedInstance(viewModel));
            Object cachedLaunch = composer.rememberedValue();
            if (launchInvalid || cachedLaunch == empty) {
                // The launcher is rebuilt when the request state, context, settings or view model
                // changes.
                cachedLaunch = new PlaybackLauncher(playbackRequest, context2, viewModel, settings, null, (byte) 1);
                composer.updateRememberedValue(cachedLaunch);
            }
            // Keyed by the request pair itself, so each new request value starts PlaybackLauncher
            // again.
            Equality.launchedEffect((SuspendFunction2) cachedLaunch, composer, request);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope settingsStore = composer.endRestartGroup();
        if (settingsStore != null) {
            settingsStore.restartBlock = new SettingsScreenContent2(viewModel, changed, (byte) 0);
        }
    }

    /**
     * Multi-view screen. It lays out the view model's multi-view channels two per row, each tile
     * with its own ExoPlayer kept per slot index. It tracks which slot is selected, shown with a
     * speaker mark on its label. A long press opens the channel picker to replace that slot's
     * channel.
     */
    public static final void showMultiView(PlayerViewModel viewModel, UiComposer composer, int changed) {
        // The shape and node setters are fetched once up front because every nested row and tile
        // node below uses them.
        Shape rectangle = Equality.RECTANGLE;
        NodeSetter setModifier = PrefsStore.SET_MODIFIER;
        NodeSetter setCompositeKey = PrefsStore.SET_COMPOSITE_KEY;
        NodeSetter setLocalMap = PrefsStore.SET_LOCAL_MAP;
        NodeSetter setMeasurePolicy = PrefsStore.SET_MEASURE_POLICY;
        viewModel.getClass();
        composer.startRestartGroup(727500406);
        int flags = changed | (composer.changedInstance(viewModel) ? 4 : 2);
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            AppColors appColors = (AppColors) composer.consume(Locals.AppColorsLocal);
            ReadableState channels = BuilderUtils.collectAsState(viewModel.multiViewChannels, composer);
            Context context = (Context) composer.consume(FillSpec.localContext);
            Object cachedSelected = composer.rememberedValue();
            Marker empty = Sentinel.EMPTY;
            if (cachedSelected == empty) {
                // Holder2(0) keeps the selected slot index across passes, starting at slot 0. The
                // tiles read it through intValue.
                cachedSelected = new Holder2(0);
                composer.updateRememberedValue(cachedSelected);
            }
            Holder2 selectedSlot = (Holder2) cachedSelected;
            Object cachedSwap = composer.rememberedValue();
            if (cachedSwap == empty) {
                // Holds the slot index whose channel is being swapped; null when the picker is
                // closed.
                cachedSwap = MathUtils.mutableStateOf(null);
                composer.updateRememberedValue(cachedSwap);
            }
            MutableState2 showingChannel = (MutableState2) cachedSwap;
            Object cachedPlayers = composer.rememberedValue();
            if (cachedPlayers == empty) {
                // Maps slot indexes to their ExoPlayer instances so a tile's player survives
                // recomposition.
                cachedPlayers = new ArrayListHolder();
                composer.updateRememberedValue(cachedPlayers);
            }
            ArrayListHolder multiPlayers = (ArrayListHolder) cachedPlayers;
            int viewModelBits = flags & 0xe;
            boolean closeInvalid = viewModelBits == 4 || composer.changedInstance(viewModel);
            Object cachedClose = composer.rememberedValue();
            if (closeInvalid || cachedClose == empty) {
                // PinPromptAction tagged 9 is the back action that closes multi-view.
                cachedClose = new PinPromptAction(viewModel, (byte) 9);
                composer.updateRememberedValue(cachedClose);
            }
            Composables.backHandler(false, (ClickAction) cachedClose, composer, 0, 1);
            Object cachedRelease = composer.rememberedValue();
            if (cachedRelease == empty) {
                // PlayerLambda tag 28 receives the whole player map. It runs as the dispose
                // callback of a UNIT-keyed effect when this screen leaves.
                cachedRelease = new PlayerLambda(multiPlayers, (byte) 28);
                composer.updateRememberedValue(cachedRelease);
            }
            Action2 releasePlayers = (Action2) cachedRelease;
            Object unit = UnitObject.UNIT;
            Equality.disposableEffect(unit, releasePlayers, composer);
            Object cachedFocus = composer.rememberedValue();
            FocusHandle focus = (FocusHandle) (cachedFocus == empty ? FloatUtils.newFocusHandle(composer) : cachedFocus);
            Object cachedFocusEffect = composer.rememberedValue();
            if (cachedFocusEffect == empty) {
                cachedFocusEffect = new RequestFocusEffect(focus, null, (byte) 0);
                composer.updateRememberedValue(cachedFocusEffect);
            }
            // Keyed by UNIT, so focus is requested for slot 0's tile once, when the screen enters.
            Equality.launchedEffect((SuspendFunction2) cachedFocusEffect, composer, unit);
            UiModifier screenModifier = SizeUtils.background(Layouts.FILL_MAX_SIZE, Units.BLACK, rectangle);
            // The outer column is black and full size. Rows stack from the top with no spacing
            // between them.
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.COLUMN_TOP, PrefsStore.START, composer, 0);
            long keyHash = composer.compoundKeyHash;
            int compositeKey = (int) (keyHash ^ keyHash >>> 32);
            CompositionContext localMap = composer.currentLocalMap();
            UiModifier columnModifier = MathFunctions.materializeModifier(composer, screenModifier);
            UiNodeFactory.COMPANION.getClass();
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeConstructor nodeConstructor = NodeConstructors.LAYOUT_NODE;
            if (inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            StringBuilderUtils.apply(setMeasurePolicy, composer, columnPolicy);
            StringBuilderUtils.apply(setLocalMap, composer, localMap);
            FloatUtils.setCompositeKeyHash(compositeKey, composer, setCompositeKey, composer);
            StringBuilderUtils.apply(setModifier, composer, columnModifier);
            composer.startReplaceGroup(-1899195039);
            // Two players per row
            ArrayList rows = Lists.chunked((List) channels.getValue(), 2);
            int rowCount = rows.size();
            int position = 0;
            int rowIndex = 0;
            BaseModifier base;
            while (true) {
                base = BaseModifier.INSTANCE;
                if (position >= rowCount) {
                    break;
                }
                Object rowItem = rows.get(position);
                position++;
                int nextRowIndex = rowIndex + 1;
                // rowIndex only counts up from 0, so the negative check catches int overflow, not
                // normal input.
                if (rowIndex < 0) {
                    Composables.throwIndexOverflow();
                    throw null;
                }
                List row = (List) rowItem;
                // Each row has weight 1, so rows share the column's height equally.
                UiModifier rowModifier = Layouts.fillMaxWidth(new WeightModifier(1.0F, true), 1.0F);
                RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.ROW_START, PrefsStore.TOP, composer, 0);
                long rowKeyHash = composer.compoundKeyHash;
                int rowKey = (int) (rowKeyHash ^ rowKeyHash >>> 32);
                CompositionContext rowLocalMap = composer.currentLocalMap();
                UiModifier rowNodeModifier = MathFunctions.materializeModifier(composer, rowModifier);
                UiNodeFactory.COMPANION.getClass();
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                StringBuilderUtils.apply(setMeasurePolicy, composer, rowPolicy);
                StringBuilderUtils.apply(setLocalMap, composer, rowLocalMap);
                FloatUtils.setCompositeKeyHash(rowKey, composer, setCompositeKey, composer);
                StringBuilderUtils.apply(setModifier, composer, rowNodeModifier);
                composer.startReplaceGroup(-416039296);
                Iterator iterator = row.iterator();
                int column = 0;
                while (iterator.hasNext()) {
                    Object channelItem = iterator.next();
                    int nextColumn = column + 1;
                    if (column < 0) {
                        Composables.throwIndexOverflow();
                        throw null;
                    }
                    Channel channel = (Channel) channelItem;
                    // The slot is the flat index across rows. Row 1, column 1 gives slot 1 + 1 * 2
                    // = 3.
                    int slot = column + rowIndex * 2;
                    Integer slotKey = slot;
                    Object existingPlayer = multiPlayers.get(slotKey);
                    if (existingPlayer == null) {
                        ExoPlayer.Builder builder = new ExoPlayer.Builder(context);
                        // A builder may be turned into a player only once.
                        ExoPlayer created = builder.build();
                        // A new tile's player starts playing as soon as it has media, without a
                        // separate play call.
                        created.setPlayWhenReady(true);
                        multiPlayers.put(slotKey, created);
                        existingPlayer = created;
                    }
                    ExoPlayer player = (ExoPlayer) existingPlayer;
                    Long channelId = channel.id;
                    // The play effect is rebuilt when the tile's player or channel object differs.
                    boolean playInvalid = composer.changedInstance(player) | composer.changedInstance(channel);
                    Object cachedPlay = composer.rememberedValue();
                    if (playInvalid || cachedPlay == empty) {
                        cachedPlay = new PlayChannelEffect(player, channel, null, (byte) 2);
                        composer.updateRememberedValue(cachedPlay);
                    }
                    // Keyed by channel id, so swapping in another channel restarts playback on the
                    // same player.
                    Equality.launchedEffect((SuspendFunction2) cachedPlay, composer, channelId);
                    Integer selectedValue = selectedSlot.intValue();
                    boolean volumeInvalid = composer.changedInstance(player) | composer.changedInt(slot);
                    Object cachedVolume = composer.rememberedValue();
                    if (volumeInvalid || cachedVolume == empty) {
                        // The volume setter gets the player, its slot and the selected holder. It
                        // runs whenever the selected slot value, its effect key, changes.
                        cachedVolume = new PlayerVolumeSetter(player, slot, selectedSlot, null);
                        composer.updateRememberedValue(cachedVolume);
                    }
                    Equality.launchedEffect((SuspendFunction2) cachedVolume, composer, selectedValue);
                    // Only slot 0's tile carries the focus requester, which gives the initial
                    // focus effect a target.
                    UiModifier tileModifier = MathFunctions.padding(Layouts.fillMaxHeight(ModifierHelper.weightOf(1.0F), 1.0F), 2.0F).then(slot == 0 ? ModifierUtils.focusRequester(base, focus) : base);
                    // Selection is a plain comparison of this slot with the holder's current
                    // value.
                    boolean isSelected = slot == selectedSlot.intValue();
                    boolean clickInvalid = composer.changedInt(slot) | (viewModelBits == 4 || composer.changedInstance(viewModel)) | composer.changedInstance(channel);
                    Object cachedClick = composer.rememberedValue();
                    if (clickInvalid || cachedClick == empty) {
                        // TileClick gets the slot, view model, channel and selection holder. It is
                        // rebuilt when any of these differ.
                        cachedClick = new TileClick(slot, viewModel, channel, selectedSlot);
                        composer.updateRememberedValue(cachedClick);
                    }
                    ClickAction onClick = (ClickAction) cachedClick;
                    boolean focusInvalid = composer.changedInt(slot);
                    Object cachedOnFocus = composer.rememberedValue();
                    if (focusInvalid || cachedOnFocus == empty) {
                        // TileFocus tag 0 writes into the selection holder, and tag 1 below writes
                        // into the swap state, both for this slot.
                        cachedOnFocus = new TileFocus(slot, selectedSlot, (byte) 0);
                        composer.updateRememberedValue(cachedOnFocus);
                    }
                    ClickAction onFocus = (ClickAction) cachedOnFocus;
                    boolean longClickInvalid = composer.changedInt(slot);
                    Object cachedLongClick = composer.rememberedValue();
                    if (longClickInvalid || cachedLongClick == empty) {
                        cachedLongClick = new TileFocus(slot, showingChannel, (byte) 1);
                        composer.updateRememberedValue(cachedLongClick);
                    }
                    ClickAction onLongClick = (ClickAction) cachedLongClick;
                    // The tile modifier carries the selected look, click, focus-gained and
                    // long-click actions.
                    UiModifier clickableTile = ProfileFields.focusableClickable(tileModifier, isSelected, onClick, onFocus, null, onLongClick, composer, 0, 8);
                    MeasurePolicy boxPolicy = Shapes.boxMeasurePolicy(PrefsStore.TOP_START, false);
                    long boxKeyHash = composer.compoundKeyHash;
                    int boxKey = (int) (boxKeyHash ^ boxKeyHash >>> 32);
                    CompositionContext boxLocalMap = composer.currentLocalMap();
                    UiModifier boxModifier = MathFunctions.materializeModifier(composer, clickableTile);
                    UiNodeFactory.COMPANION.getClass();
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    StringBuilderUtils.apply(setMeasurePolicy, composer, boxPolicy);
                    StringBuilderUtils.apply(setLocalMap, composer, boxLocalMap);
                    FloatUtils.setCompositeKeyHash(boxKey, composer, setCompositeKey, composer);
                    StringBuilderUtils.apply(setModifier, composer, boxModifier);
                    PrefsStore boxScope = PrefsStore.BOX_SCOPE;
                    UiModifier fillMaxSize = Layouts.FILL_MAX_SIZE;
                    // The create and release callbacks are Action5 tags 10 and 11, each cached
                    // once. Only the update callback depends on the player.
                    Object cachedCreateView = composer.rememberedValue();
                    if (cachedCreateView == empty) {
                        cachedCreateView = new Action5((byte) 10);
                        composer.updateRememberedValue(cachedCreateView);
                    }
                    Action2 createView = (Action2) cachedCreateView;
                    Object cachedReleaseView = composer.rememberedValue();
                    if (cachedReleaseView == empty) {
                        cachedReleaseView = new Action5((byte) 11);
                        composer.updateRememberedValue(cachedReleaseView);
                    }
                    Action2 releaseView = (Action2) cachedReleaseView;
                    boolean updateInvalid = composer.changedInstance(player);
                    Object cachedUpdateView = composer.rememberedValue();
                    if (updateInvalid || cachedUpdateView == empty) {
                        cachedUpdateView = new PlayerLambda(player, (byte) 27);
                        composer.updateRememberedValue(cachedUpdateView);
                    }
                    // The update callback is rebuilt when this tile's player object differs, so
                    // the view follows the slot's current player.
                    Marker.androidViewWithRelease(createView, fillMaxSize, releaseView, (Action2) cachedUpdateView, composer, 3126);
                    // The selected slot's label gets a speaker prefix, so only one tile at a time
                    // shows it.
                    String label = StringUtils.concat(slot == selectedSlot.intValue() ? "🔊 " : "", channel.name);
                    long labelColor = appColors.onSurface;
                    long labelSize = BuilderUtils.sp(13);
                    // The label sits at the tile's bottom start on a 60% black strip with 6 by 2
                    // padding.
                    TextWidgets.text(label, MathFunctions.paddingXY(SizeUtils.background(boxScope.align(base, PrefsStore.BOTTOM_START), Units.withAlpha(0.6F, Units.BLACK), rectangle), 6.0F, 2.0F), labelColor, labelSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262120);
                    composer.endGroup(true);
                    column = nextColumn;
                }
                composer.endGroup(false);
                // A row holding one channel gets a weight-1 spacer, so its tile keeps half the
                // width instead of stretching.
                if (row.size() < 2) {
                    composer.startReplaceGroup(-415994684);
                    Spacers.spacer(composer, ModifierHelper.weightOf(1.0F));
                } else {
                    composer.startReplaceGroup(-10907367);
                }
                composer.endGroup(false);
                composer.endGroup(true);
                rowIndex = nextRowIndex;
            }
            composer.endGroup(false);
            long hintColor = appColors.muted;
            long hintSize = BuilderUtils.sp(12);
            UiModifier hintModifier = MathFunctions.padding(base, 6.0F);
            // A one-line key help text at the foot of the grid, in muted 12 size.
            TextWidgets.text("OK: Kanal ins Vollbild · Lange OK: Kanal tauschen · Zurück: Multi-View schließen", hintModifier, hintColor, hintSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24630, 0, 262120);
            composer.endGroup(true);
            // A non-null value opens the picker for that slot.
            Number numberIntValue = (Integer) showingChannel.getValue();
            if (numberIntValue == null) {
                composer.startReplaceGroup(562051202);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(562051203);
                int iIntValue = numberIntValue.intValue();
                Object cachedDismiss = composer.rememberedValue();
                if (cachedDismiss == empty) {
                    // ClearState tag 6 resets the swap state, which closes the picker.
                    cachedDismiss = new ClearState(showingChannel, (byte) 6);
                    composer.updateRememberedValue(cachedDismiss);
                }
                ClickAction onDismiss = (ClickAction) cachedDismiss;
                boolean pickInvalid = (viewModelBits == 4 || composer.changedInstance(viewModel)) | composer.changedInt(iIntValue);
                Object cachedPick = composer.rememberedValue();
                if (pickInvalid || cachedPick == empty) {
                    // MultiViewContent gets the slot index, view model and swap state. It is
                    // passed to showChannelPicker as onPick.
                    cachedPick = new MultiViewContent((byte) 0, iIntValue, viewModel, showingChannel);
                    composer.updateRememberedValue(cachedPick);
                }
                // 0x38 sets bits 8, 16 and 32. Bit 16 is the unchanged mark for onBack that
                // showChannelPicker never computes itself.
                showChannelPicker(viewModel, onDismiss, (Action2) cachedPick, composer, 0x38 | viewModelBits);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope settingsStore = composer.endRestartGroup();
        if (settingsStore != null) {
            settingsStore.restartBlock = new SettingsScreenContent2(viewModel, changed, (byte) 2);
        }
    }

    /**
     * Card titled "Multi-View" whose content gets a focus handle, the view model and the close
     * action. Focus is requested once when it enters.
     */
    public static final void showMultiViewEntry(PlayerViewModel viewModel, ClickAction action, UiComposer composer, int changed) {
        viewModel.getClass();
        action.getClass();
        composer.startRestartGroup(-1696799248);
        int flags = (composer.changedInstance(viewModel) ? 4 : 2) | changed;
        // 19 masks bits 1, 2 and 16. action's bits are never compared here, so bit 16 comes only
        // from the caller.
        if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
            Object cachedFocus = composer.rememberedValue();
            Marker empty = Sentinel.EMPTY;
            FocusHandle focus = (FocusHandle) (cachedFocus == empty ? FloatUtils.newFocusHandle(composer) : cachedFocus);
            Object cachedFocusEffect = composer.rememberedValue();
            if (cachedFocusEffect == empty) {
                cachedFocusEffect = new RequestFocusEffect(focus, null, (byte) 1);
                composer.updateRememberedValue(cachedFocusEffect);
            }
            Equality.launchedEffect((SuspendFunction2) cachedFocusEffect, composer, UnitObject.UNIT);
            // The same 3126 and default 4 as the channel picker: title, action and content slots
            // preset, narrow card.
            showSectionCard("Multi-View", action, false, CoroutineBuilders.composableLambda(1422788937, new MultiViewEntryContent(focus, viewModel, action), composer), composer, 3126, 4);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope settingsStore = composer.endRestartGroup();
        if (settingsStore != null) {
            // PanelCall tag 2 is this card's restart object. Tags 1 and 0 belong to the sleep
            // timer and audio/video cards.
            settingsStore.restartBlock = new PanelCall((byte) 2, changed, action, viewModel);
        }
    }

    /**
     * Profile create-or-edit card. The name, avatar, PIN input and admin flag are held as local
     * states seeded from the given profile. Profile id 0 is treated as a new profile for the
     * title. isSameProfile (z) and action go to the content.
     */
    public static final void showProfileEditor(PlayerViewModel viewModel, Profile profile, boolean z, ClickAction action, UiComposer composer, int i) {
        composer.startRestartGroup(-989788877);
        int flags;
        if ((i & 6) == 0) {
            flags = (((i & 8) == 0 ? composer.changed(viewModel) : composer.changedInstance(viewModel)) ? 4 : 2) | i;
        } else {
            flags = i;
        }
        if ((i & 48) == 0) {
            // Caller bit 64 chooses changedInstance for the profile; otherwise changed is used.
            flags |= ((i & 64) == 0 ? composer.changed(profile) : composer.changedInstance(profile)) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            flags |= composer.changedFlag(z) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            flags |= composer.changedInstance(action) ? 2048 : 1024;
        }
        if (composer.shouldExecute(flags & 1, (flags & 1171) != 1170)) {
            AppColors appColors = (AppColors) composer.consume(Locals.AppColorsLocal);
            Object cachedName = composer.rememberedValue();
            Marker empty = Sentinel.EMPTY;
            if (cachedName == empty) {
                // The name and avatar states are seeded from the profile only when the slot is
                // empty. A different profile passed later does not reset them.
                cachedName = MathUtils.mutableStateOf(profile.name);
                composer.updateRememberedValue(cachedName);
            }
            MutableState2 name = (MutableState2) cachedName;
            Object cachedAvatar = composer.rememberedValue();
            if (cachedAvatar == empty) {
                cachedAvatar = MathUtils.mutableStateOf(profile.avatar);
                composer.updateRememberedValue(cachedAvatar);
            }
            MutableState2 avatar = (MutableState2) cachedAvatar;
            Object cachedPinInput = composer.rememberedValue();
            if (cachedPinInput == empty) {
                // PIN input starts empty and admin starts false, whatever the profile holds.
                cachedPinInput = MathUtils.mutableStateOf("");
                composer.updateRememberedValue(cachedPinInput);
            }
            MutableState2 pinInput = (MutableState2) cachedPinInput;
            Object cachedAdmin = composer.rememberedValue();
            if (cachedAdmin == empty) {
                cachedAdmin = MathUtils.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(cachedAdmin);
            }
            MutableState2 admin = (MutableState2) cachedAdmin;
            // The view model's profile state is collected and passed to the content along with the
            // local edit states.
            MutableState2 profileState = BuilderUtils.collectAsState(viewModel.profileState, composer);
            // Id 0 gives "Neues Profil"; any other id gives "Profil bearbeiten". Action bits
            // 1024/2048 shift right by 6 into the card's action slot at 16/32.
            showSectionCard(profile.id == 0L ? "Neues Profil" : "Profil bearbeiten", action, false, CoroutineBuilders.composableLambda(33609932, new ProfileEditorContent(profile, z, appColors, viewModel, profileState, action, name, avatar, pinInput, admin), composer), composer, ((flags >> 6) & 112) | 3072, 4);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope settingsStore = composer.endRestartGroup();
        if (settingsStore != null) {
            // The restart object keeps the raw i, not the computed flags.
            settingsStore.restartBlock = new ProfileEditorCall(viewModel, profile, z, action, i);
        }
    }

    /**
     * Start screen that asks who is watching. It shows a logo row, then one clickable column per
     * profile with avatar, bold name and tags. Focus goes to the first profile. A click can set a
     * PIN target, and a non-null PIN target opens a PIN entry card titled with that profile's
     * name.
     */
    public static final void showProfilePicker(PlayerViewModel viewModel, UiComposer composer, int changed) {
        NodeSetter setModifier = PrefsStore.SET_MODIFIER;
        NodeSetter setCompositeKey = PrefsStore.SET_COMPOSITE_KEY;
        NodeSetter setLocalMap = PrefsStore.SET_LOCAL_MAP;
        NodeSetter setMeasurePolicy = PrefsStore.SET_MEASURE_POLICY;
        AlignmentBias centerHorizontally = PrefsStore.CENTER_HORIZONTALLY;
        viewModel.getClass();
        composer.startRestartGroup(-239127601);
        int flags = changed | (composer.changedInstance(viewModel) ? 4 : 2);
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            AppColors appColors = (AppColors) composer.consume(Locals.AppColorsLocal);
            MutableState2 profiles = BuilderUtils.collectAsState(viewModel.getProfiles(), composer);
            Object cachedTarget = composer.rememberedValue();
            Marker empty = Sentinel.EMPTY;
            if (cachedTarget == empty) {
                cachedTarget = MathUtils.mutableStateOf(null);
                composer.updateRememberedValue(cachedTarget);
            }
            // Null means no PIN card. ProfileClick receives this state and can set it.
            MutableState2 pinTarget = (MutableState2) cachedTarget;
            Object cachedFocus = composer.rememberedValue();
            FocusHandle focus = (FocusHandle) (cachedFocus == empty ? FloatUtils.newFocusHandle(composer) : cachedFocus);
            // The profile count keys the focus effect, so focus is requested again when the list
            // size changes.
            Integer profileCount = ((List) profiles.getValue()).size();
            boolean profilesChanged = composer.changed(profiles);
            Object cachedFocusEffect = composer.rememberedValue();
            // The effect object is also rebuilt when the profiles state object changes, not only
            // when the count does.
            if (profilesChanged || cachedFocusEffect == empty) {
                cachedFocusEffect = new RequestFocusEffect(profiles, focus, null, (byte) 1);
                composer.updateRememberedValue(cachedFocusEffect);
            }
            Equality.launchedEffect((SuspendFunction2) cachedFocusEffect, composer, profileCount);
            // Full-screen background in the app background colour with 32 padding. Content is
            // centred both ways.
            UiModifier screenModifier = MathFunctions.padding(SizeUtils.background(Layouts.FILL_MAX_SIZE, appColors.background, Equality.RECTANGLE), 32.0F);
            ColumnPolicy screenPolicy = ColumnPolicies.columnPolicy(Arrangements.COLUMN_CENTER, centerHorizontally, composer, 54);
            long keyHash = composer.compoundKeyHash;
            int compositeKey = (int) (keyHash ^ keyHash >>> 32);
            CompositionContext localMap = composer.currentLocalMap();
            UiModifier screenNodeModifier = MathFunctions.materializeModifier(composer, screenModifier);
            UiNodeFactory.COMPANION.getClass();
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeConstructor nodeConstructor = NodeConstructors.LAYOUT_NODE;
            if (inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            StringBuilderUtils.apply(setMeasurePolicy, composer, screenPolicy);
            StringBuilderUtils.apply(setLocalMap, composer, localMap);
            FloatUtils.setCompositeKeyHash(compositeKey, composer, setCompositeKey, composer);
            StringBuilderUtils.apply(setModifier, composer, screenNodeModifier);
            AlignmentBias top = PrefsStore.TOP;
            RowPolicy logoPolicy = RowPolicies.rowPolicy(Arrangements.ROW_START, top, composer, 0);
            long logoKeyHash = composer.compoundKeyHash;
            int logoKey = (int) (logoKeyHash ^ logoKeyHash >>> 32);
            CompositionContext logoLocalMap = composer.currentLocalMap();
            BaseModifier base = BaseModifier.INSTANCE;
            UiModifier logoModifier = MathFunctions.materializeModifier(composer, base);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            StringBuilderUtils.apply(setMeasurePolicy, composer, logoPolicy);
            StringBuilderUtils.apply(setLocalMap, composer, logoLocalMap);
            FloatUtils.setCompositeKeyHash(logoKey, composer, setCompositeKey, composer);
            StringBuilderUtils.apply(setModifier, composer, logoModifier);
            long accent = appColors.accent;
            FontWeights heavy = FontWeights.HEAVY;
            long logoSize = BuilderUtils.sp(30);
            ReadableState profileList = profiles;
            // The logo is two texts in one row: the first at heavy weight in accent, the second
            // bold in onSurface, both 30 size.
            TextWidgets.text("FOX", null, accent, logoSize, heavy, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262058);
            long textColor = appColors.onSurface;
            FontWeights bold = FontWeights.BOLD;
            TextWidgets.text("-PLAYER", null, textColor, BuilderUtils.sp(30), bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262058);
            composer.endGroup(true);
            long mutedColor = appColors.muted;
            long promptSize = BuilderUtils.sp(18);
            TextWidgets.text("Wer schaut?", MathFunctions.padding(base, 8.0F), mutedColor, promptSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24630, 0, 262120);
            SpacedArrangement spacing = new SpacedArrangement(18.0F, new AlignmentLambda((byte) 22));
            // Only the top side gets 16 padding, which spaces the profile row from the prompt
            // text.
            UiModifier rowModifier = MathFunctions.paddingSides(base, 0.0F, 16.0F, 0.0F, 0.0F, 13);
            // Profiles are spaced 18 apart in the row.
            RowPolicy profilesPolicy = RowPolicies.rowPolicy(spacing, top, composer, 6);
            long rowKeyHash = composer.compoundKeyHash;
            int rowKey = (int) (rowKeyHash ^ rowKeyHash >>> 32);
            CompositionContext rowLocalMap = composer.currentLocalMap();
            UiModifier rowNodeModifier = MathFunctions.materializeModifier(composer, rowModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            StringBuilderUtils.apply(setMeasurePolicy, composer, profilesPolicy);
            StringBuilderUtils.apply(setLocalMap, composer, rowLocalMap);
            FloatUtils.setCompositeKeyHash(rowKey, composer, setCompositeKey, composer);
            StringBuilderUtils.apply(setModifier, composer, rowNodeModifier);
            composer.startReplaceGroup(1527608479);
            Iterator iterator = ((List) profileList.getValue()).iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object profileItem = iterator.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    Composables.throwIndexOverflow();
                    throw null;
                }
                Profile profile = (Profile) profileItem;
                UiModifier itemBase;
                // Only index 0 gets the focus requester, so an empty list leaves the requester
                // unattached.
                if (index == 0) {
                    itemBase = ModifierUtils.focusRequester(base, focus);
                } else {
                    itemBase = base;
                }
                // The click is rebuilt when the profile or viewModel differs, using the same bit
                // short-cut as elsewhere.
                boolean clickInvalid = composer.changedInstance(profile) | ((flags & 0xe) == 4 || composer.changedInstance(viewModel));
                Object cachedClick = composer.rememberedValue();
                if (clickInvalid || cachedClick == empty) {
                    // ProfileClick tag 5 gets the profile, view model and PIN target state.
                    cachedClick = new ProfileClick(profile, viewModel, pinTarget, (byte) 5);
                    composer.updateRememberedValue(cachedClick);
                }
                // A 16-rounded focus shape wraps the clickable, then 18 padding sits inside it.
                UiModifier itemModifier = MathFunctions.padding(ProfileFields.focusableClickable(itemBase, false, (ClickAction) cachedClick, null, CornerShapes.rounded(16.0F), null, composer, 0, 21), 18.0F);
                ColumnPolicy itemPolicy = ColumnPolicies.columnPolicy(Arrangements.COLUMN_TOP, centerHorizontally, composer, 48);
                long itemKeyHash = composer.compoundKeyHash;
                int itemKey = (int) (itemKeyHash ^ itemKeyHash >>> 32);
                CompositionContext itemLocalMap = composer.currentLocalMap();
                UiModifier itemNodeModifier = MathFunctions.materializeModifier(composer, itemModifier);
                UiNodeFactory.COMPANION.getClass();
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                StringBuilderUtils.apply(setMeasurePolicy, composer, itemPolicy);
                StringBuilderUtils.apply(setLocalMap, composer, itemLocalMap);
                FloatUtils.setCompositeKeyHash(itemKey, composer, setCompositeKey, composer);
                StringBuilderUtils.apply(setModifier, composer, itemNodeModifier);
                String avatar = profile.avatar;
                long avatarSize = BuilderUtils.sp(48);
                // The avatar text is drawn at 48 size with colour 0L passed, unlike the name and
                // tag lines.
                TextWidgets.text(avatar, null, 0L, avatarSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262126);
                TextWidgets.text(profile.name, null, appColors.onSurface, 0L, FontWeights.BOLD, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262074);
                // listOfNotNull drops absent tags before joining with a space. An admin with a PIN
                // shows "Admin 🔒", an admin without one shows "Admin", and a plain profile shows
                // an empty line.
                TextWidgets.text(Lists.joinToString(Composables.listOfNotNull(new String[]{profile.admin ? "Admin" : null, !StringUtils.isBlank(profile.pinHash) ? "🔒" : null}), " ", null, null, null, 62), null, appColors.muted, BuilderUtils.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                composer.endGroup(true);
                index = nextIndex;
            }
            composer.endGroup(false);
            // These two endGroup calls close the profile row and then the screen column.
            composer.endGroup(true);
            composer.endGroup(true);
            // The PIN card is drawn after the column closes, so it is composed on top of the
            // picker.
            Profile profileData = (Profile) pinTarget.getValue();
            if (profileData == null) {
                composer.startReplaceGroup(1501973222);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1501973223);
                Object cachedPin = composer.rememberedValue();
                if (cachedPin == empty) {
                    // The PIN field starts empty each time this branch is entered with a fresh
                    // slot.
                    cachedPin = MathUtils.mutableStateOf("");
                    composer.updateRememberedValue(cachedPin);
                }
                MutableState2 pin = (MutableState2) cachedPin;
                Object cachedPinFocus = composer.rememberedValue();
                FocusHandle pinFocus = (FocusHandle) (cachedPinFocus == empty ? FloatUtils.newFocusHandle(composer) : cachedPinFocus);
                Object cachedPinFocusEffect = composer.rememberedValue();
                if (cachedPinFocusEffect == empty) {
                    cachedPinFocusEffect = new RequestFocusEffect(pinFocus, null, (byte) 1);
                    composer.updateRememberedValue(cachedPinFocusEffect);
                }
                Equality.launchedEffect((SuspendFunction2) cachedPinFocusEffect, composer, UnitObject.UNIT);
                String strH = StringUtils.concat("PIN für ", profileData.name);
                Object cachedDismiss = composer.rememberedValue();
                if (cachedDismiss == empty) {
                    // ClearState tag 7 nulls the PIN target, which closes the card.
                    cachedDismiss = new ClearState(pinTarget, (byte) 7);
                    composer.updateRememberedValue(cachedDismiss);
                }
                // 3120 presets the action and content slots but not the title, so a change of
                // profile name still reaches the card title.
                showSectionCard(strH, (ClickAction) cachedDismiss, false, CoroutineBuilders.composableLambda(480275948, new PinEntryContent(pinFocus, viewModel, profileData, pin, pinTarget, (byte) 0), composer), composer, 3120, 4);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope settingsStore = composer.endRestartGroup();
        if (settingsStore != null) {
            settingsStore.restartBlock = new SettingsScreenContent2(viewModel, changed, (byte) 3);
        }
    }

    /**
     * Card titled with the programme title. Its content gets the channel, programme, colours, a
     * clock reading, the view model, context, focus handle and close action. Focus is requested
     * once when the card enters.
     */
    public static final void showRecordingItem(PlayerViewModel viewModel, Channel channel, Program program, ClickAction action, UiComposer composer, int changed) {
        viewModel.getClass();
        channel.getClass();
        program.getClass();
        action.getClass();
        composer.startRestartGroup(391802982);
        // All four arguments are compared every pass, whatever bits the caller set. Unchanged
        // everywhere with bit 0 clear gives 2|16|128|1024 = 1170, which the 1171 mask tests
        // against.
        int flags = changed | (composer.changedInstance(viewModel) ? 4 : 2) | (composer.changed(channel) ? 32 : 16) | (composer.changed(program) ? 256 : 128) | (composer.changedInstance(action) ? 2048 : 1024);
        if (composer.shouldExecute(flags & 1, (flags & 1171) != 1170)) {
            AppColors appColors = (AppColors) composer.consume(Locals.AppColorsLocal);
            Context context = (Context) composer.consume(FillSpec.localContext);
            Object cachedFocus = composer.rememberedValue();
            Marker empty = Sentinel.EMPTY;
            FocusHandle focus = (FocusHandle) (cachedFocus == empty ? FloatUtils.newFocusHandle(composer) : cachedFocus);
            Object cachedFocusEffect = composer.rememberedValue();
            if (cachedFocusEffect == empty) {
                cachedFocusEffect = new RequestFocusEffect(focus, null, (byte) 2);
                composer.updateRememberedValue(cachedFocusEffect);
            }
            Equality.launchedEffect((SuspendFunction2) cachedFocusEffect, composer, UnitObject.UNIT);
            // The clock is read on each run of the body and passed into the content as a plain
            // long.
            long currentTimeMillis = System.currentTimeMillis();
            // Action bits 1024/2048 shift right by 6 into the card's action slot at 16/32, plus
            // 3072 for the content.
            showSectionCard(program.title, action, false, CoroutineBuilders.composableLambda(330547647, new RecordingItemContent(channel, program, appColors, currentTimeMillis, viewModel, context, focus, action), composer), composer, ((flags >> 6) & 112) | 3072, 4);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope settingsStore = composer.endRestartGroup();
        if (settingsStore != null) {
            settingsStore.restartBlock = new RecordingRow(viewModel, channel, program, action, changed, (byte) 1);
        }
    }

    /**
     * Label row that runs a DismissAction built from action2 and action. It requests focus only
     * while actionState.pending is set. It opens no restart group of its own, so it runs inside
     * the caller's group.
     */
    public static final void showDismissableField(ActionState actionState, FocusHandle focusRequester, ClickAction action, String str, ClickAction action2, UiComposer composer, int i) {
        // Focus is offered only on a pass where pending is true; otherwise the label gets null.
        FocusHandle focusRequester2 = !actionState.pending ? null : focusRequester;
        // For caller bits in i & 112: 0 gives 48 > 32, so action2 is compared; 16 gives 32,
        // treated as unchanged; 32 counts as changed without a check. action is always compared.
        boolean z = ((((i & 112) ^ 48) > 32 && composer.changed(action2)) || (i & 48) == 32) | composer.changed(action);
        Object cachedClick = composer.rememberedValue();
        if (z || cachedClick == Sentinel.EMPTY) {
            cachedClick = new DismissAction(action2, action, (byte) 0);
            composer.updateRememberedValue(cachedClick);
        }
        // i & 14 forwards str's bits. Default mask 2 makes showLabel's selected default to false
        // regardless of the false passed.
        showLabel(str, false, focusRequester2, (ClickAction) cachedClick, composer, i & 14, 2);
        // pending is cleared after the label is emitted, so focus is requested on the first pass
        // only.
        actionState.pending = false;
    }

    /**
     * Card titled "Sleep-Timer" whose content gets the view model, close action and focus handle.
     * Focus is requested once when it enters.
     */
    public static final void showSleepTimer(PlayerViewModel viewModel, ClickAction action, UiComposer composer, int changed) {
        viewModel.getClass();
        action.getClass();
        composer.startRestartGroup(-683026807);
        int flags = (composer.changedInstance(viewModel) ? 4 : 2) | changed;
        if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
            Object cachedFocus = composer.rememberedValue();
            Marker empty = Sentinel.EMPTY;
            FocusHandle focus = (FocusHandle) (cachedFocus == empty ? FloatUtils.newFocusHandle(composer) : cachedFocus);
            Object cachedFocusEffect = composer.rememberedValue();
            if (cachedFocusEffect == empty) {
                cachedFocusEffect = new RequestFocusEffect(focus, null, (byte) 3);
                composer.updateRememberedValue(cachedFocusEffect);
            }
            Equality.launchedEffect((SuspendFunction2) cachedFocusEffect, composer, UnitObject.UNIT);
            // The same flags as the multi-view entry card, 3126 with default 4, so the title,
            // action and content are preset and the card is narrow.
            showSectionCard("Sleep-Timer", action, false, CoroutineBuilders.composableLambda(-612594078, new MultiViewEntryContent(viewModel, action, focus), composer), composer, 3126, 4);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope settingsStore = composer.endRestartGroup();
        if (settingsStore != null) {
            settingsStore.restartBlock = new PanelCall((byte) 1, changed, action, viewModel);
        }
    }

    /**
     * Overlay text column describing the active playback engine. For the "mpv" engine it shows a
     * header plus the collected log lines. Otherwise it shows Media3 stats: resolution, frame rate
     * and HDR, the video and audio codecs and decoders, bitrate with dropped frames, and tunneling
     * with seconds behind live.
     */
    public static final void showEngineInfo(PlayerViewModel viewModel, UiModifier uiModifier, UiComposer composer, int changed) {
        UiModifier modifier = uiModifier;
        viewModel.getClass();
        modifier.getClass();
        composer.startRestartGroup(321400935);
        // 19 masks bits 1, 2 and 16. A changed modifier (32) makes the masked value 2 or 6, never
        // 18, so the body runs.
        int flags = changed | (composer.changedInstance(viewModel) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16);
        if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
            ReadableState state = BuilderUtils.collectAsState(viewModel.engineName, composer);
            // Stats come from the current player state's flow. A new player state object supplies
            // a new flow on the next pass.
            ReadableState state2 = BuilderUtils.collectAsState(((TimeshiftPlayer) BuilderUtils.collectAsState(viewModel.getPlayerState(), composer).getValue()).playbackStateFlow, composer);
            Object cachedLog = composer.rememberedValue();
            Marker empty = Sentinel.EMPTY;
            if (cachedLog == empty) {
                // The log text starts empty and is filled by EngineLogEffect, which also receives
                // the engine name state.
                cachedLog = MathUtils.mutableStateOf("");
                composer.updateRememberedValue(cachedLog);
            }
            ReadableState mpvLog = (MutableState2) cachedLog;
            String engineValue = (String) state.getValue();
            boolean engineChanged = composer.changed(state);
            Object cachedLogEffect = composer.rememberedValue();
            if (engineChanged || cachedLogEffect == empty) {
                cachedLogEffect = new EngineLogEffect(state, mpvLog, null, (byte) 21);
                composer.updateRememberedValue(cachedLogEffect);
            }
            // Keyed by the engine name, so switching engines starts the log effect again.
            Equality.launchedEffect((SuspendFunction2) cachedLogEffect, composer, engineValue);
            // Log text is split into lines and appended after the header. The frame rate uses
            // String.format without a locale, so 50.0 prints as "50.000" or "50,000" depending on
            // the device locale.
            Iterable lines = Equality.areEqual((String) state.getValue(), "mpv") ? Lists.plus(Composables.listOfOne("Engine: libmpv"), StringUtils.lines((String) mpvLog.getValue())) : Composables.listOf(new String[]{"Engine: Media3", ModifierHelper.joinParts(((PlaybackStats) state2.getValue()).resolution, " · ", String.format("%.3f", Arrays.copyOf(new Object[]{Float.valueOf(((PlaybackStats) state2.getValue()).frameRate)}, 1)), " fps · ", ((PlaybackStats) state2.getValue()).hdr), "Video: " + ((PlaybackStats) state2.getValue()).videoCodec + " · " + ((PlaybackStats) state2.getValue()).videoDecoder, "Audio: " + ((PlaybackStats) state2.getValue()).audioCodec + " · " + ((PlaybackStats) state2.getValue()).audioDecoder, FloatUtils.joinWithLabels(((PlaybackStats) state2.getValue()).bitrateKbps, ((PlaybackStats) state2.getValue()).dropped, "Bitrate: ", " kbit/s · gedroppt "), "Tunneling: " + (((PlaybackStats) state2.getValue()).tunneled ? "an" : "aus") + " · Hinter Live: " + viewModel.liveEdge().behindLiveSeconds() + " s"});
            // The given modifier is wrapped with a 0.7 alpha black, 8-rounded background and 10 by
            // 6 padding, so callers choose the placement.
            UiModifier uiModifierF = MathFunctions.paddingXY(SizeUtils.background(modifier, Units.withAlpha(0.7F, Units.BLACK), CornerShapes.rounded(8.0F)), 10.0F, 6.0F);
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.COLUMN_TOP, PrefsStore.START, composer, 0);
            long keyHash = composer.compoundKeyHash;
            int compositeKey = (int) (keyHash ^ keyHash >>> 32);
            CompositionContext pipelineL = composer.currentLocalMap();
            UiModifier uiModifierE = MathFunctions.materializeModifier(composer, uiModifierF);
            UiNodeFactory.COMPANION.getClass();
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(NodeConstructors.LAYOUT_NODE);
            } else {
                composer.useNode();
            }
            StringBuilderUtils.apply(PrefsStore.SET_MEASURE_POLICY, composer, columnPolicy);
            StringBuilderUtils.apply(PrefsStore.SET_LOCAL_MAP, composer, pipelineL);
            Integer keyValue = compositeKey;
            StringBuilderUtils.apply(PrefsStore.SET_COMPOSITE_KEY, composer, keyValue);
            StringBuilderUtils.markKeyApplied(composer);
            StringBuilderUtils.apply(PrefsStore.SET_MODIFIER, composer, uiModifierE);
            composer.startReplaceGroup(510338079);
            for (String line : (Iterable<String>) lines) {
                // Each line is drawn in monospace at 13 size with the same fixed colour, so the
                // columns of figures line up.
                TextWidgets.text(line, null, Equality.color(4286378670L), BuilderUtils.sp(13), null, FontFamilies.MONOSPACE, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 261994);
            }
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope settingsStore = composer.endRestartGroup();
        if (settingsStore != null) {
            // EngineInfoCall tag 0 keeps both the view model and the caller's modifier for
            // restarts.
            settingsStore.restartBlock = new EngineInfoCall(viewModel, modifier, changed, (byte) 0);
        }
    }

    /**
     * Card titled "Ton, Untertitel & Bild" that collects the engine name and media options. Its
     * content is a ProfileRow with the view model, focus handle, colours, both states and a
     * Holder2 index. Focus is requested once when it enters.
     */
    public static final void showAudioVideoSettings(PlayerViewModel viewModel, ClickAction action, UiComposer composer, int changed) {
        viewModel.getClass();
        action.getClass();
        composer.startRestartGroup(866937015);
        int flags = (composer.changedInstance(viewModel) ? 4 : 2) | changed;
        if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
            AppColors surfaceColor = (AppColors) composer.consume(Locals.AppColorsLocal);
            MutableState2 engine = BuilderUtils.collectAsState(viewModel.engineName, composer);
            MutableState2 mediaOptions = BuilderUtils.collectAsState(viewModel.mediaOptions, composer);
            Object cachedFocus = composer.rememberedValue();
            Marker empty = Sentinel.EMPTY;
            FocusHandle focus = (FocusHandle) (cachedFocus == empty ? FloatUtils.newFocusHandle(composer) : cachedFocus);
            Object cachedFocusEffect = composer.rememberedValue();
            if (cachedFocusEffect == empty) {
                cachedFocusEffect = new RequestFocusEffect(focus, null, (byte) 4);
                composer.updateRememberedValue(cachedFocusEffect);
            }
            Equality.launchedEffect((SuspendFunction2) cachedFocusEffect, composer, UnitObject.UNIT);
            Object cachedTab = composer.rememberedValue();
            if (cachedTab == empty) {
                // Holder2 starts at 0 and is kept across passes, so the content's index survives
                // recomposition but resets when the card leaves.
                cachedTab = new Holder2(0);
                composer.updateRememberedValue(cachedTab);
            }
            Holder2 hp = (Holder2) cachedTab;
            // The same 3126 with default 4 as the other panel cards: narrow, with title, action
            // and content preset.
            showSectionCard("Ton, Untertitel & Bild", action, false, CoroutineBuilders.composableLambda(937369744, new ProfileRow(viewModel, focus, surfaceColor, mediaOptions, engine, hp), composer), composer, 3126, 4);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope settingsStore = composer.endRestartGroup();
        if (settingsStore != null) {
            settingsStore.restartBlock = new PanelCall((byte) 0, changed, action, viewModel);
        }
    }

    // the backup card's buttons (SettingsSectionContent), ScreenComposables.actionButton.
    public static void actionButton(String label, boolean selected, UiModifier modifier, ClickAction onClick, UiComposer composer, int changed, int defaults) {
        // Delegates with every argument unchanged, so flag and default bit meanings are those of
        // ScreenComposables.actionButton.
        ScreenComposables.actionButton(label, selected, modifier, onClick, composer, changed, defaults);
    }

    // the settings rows' button (SettingsScreenContent) is this screen's label button.
    public static void settingsButton(String label, boolean selected, FocusHandle focusRequester, w71 onClick, f91 composer, int changed, int defaults) {
        // The composer is cast to UiComposer, and the label, selection, focus, flags and defaults
        // pass through to showLabel as they are.
        showLabel(label, selected, focusRequester, onClick, (UiComposer) composer, changed, defaults);
    }

    // showLabel with the composer as f91 and the click as Action (SettingsScreenLambda).
    public static void showLabel(String label, boolean selected, FocusRequester focusRequester, Action onClick, f91 composer, int changed, int defaults) {
        // FocusRequester is cast to FocusHandle. An Action that is already a ClickAction is passed
        // as is; any other is wrapped through a method reference to its invoke.
        showLabel(label, selected, (FocusHandle) focusRequester, onClick instanceof ClickAction ? (ClickAction) onClick : onClick::invoke, (UiComposer) composer, changed, defaults);
    }
}
