package unnamed;

import android.content.Context;

import java.util.Arrays;

/**
 * Moved unchanged out of TvScreensKt, which is in the build without them: the settings hub
 * (showSettings, showGeneralSettings) and the player's audio/video panel (showAudioVideoSettings),
 * whose sections are the first commit's settings bodies (SettingsScreenContent, SettingsSectionContent,
 * SettingsSectionContent2), not in the build yet; the external playback status (showPlaybackStatus),
 * which waits for the media-server login it reads.
 */
public abstract class TvSettingsScreens extends TvScreensKt {
    public static final void showPlaybackStatus(PlayerViewModel viewModel, UiComposer composer, int changed) {
        viewModel.getClass();
        composer.startRestartGroup(-1287052530);
        int flags = (composer.changedInstance(viewModel) ? 4 : 2) | changed;
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            ReadableState playbackRequest = BuilderUtils.collectAsState(viewModel.externalPlayback, composer);
            MutableState2 settings = BuilderUtils.collectAsState(viewModel.getSettings(), composer);
            Context context2 = (Context) composer.consume(FillSpec.localContext);
            int viewModelBits = flags & 0xe;
            boolean disposeInvalid = viewModelBits == 4 || composer.changedInstance(viewModel);
            Object cachedDispose = composer.rememberedValue();
            Marker empty = Sentinel.EMPTY;
            if (disposeInvalid || cachedDispose == empty) {
                cachedDispose = new Action5((byte) 6);
                composer.updateRememberedValue(cachedDispose);
            }
            Action2 onDispose = (Action2) cachedDispose;
            // This disposable effect is keyed on the unit value, so its cleanup runs only once,
            // when the playback screen leaves composition.
            Equality.disposableEffect(UnitObject.UNIT, onDispose, composer);
            Object[] keys = {((FileInfo) settings.getValue()).endpoint, ((FileInfo) settings.getValue()).login, ((FileInfo) settings.getValue()).credential, ((FileInfo) settings.getValue()).server};
            boolean lookupInvalid = composer.changedInstance(context2) | composer.changed(settings);
            Object cachedLookup = composer.rememberedValue();
            if (lookupInvalid || cachedLookup == empty) {
                cachedLookup = new PackageLookup(context2, settings, null, (byte) 0);
                composer.updateRememberedValue(cachedLookup);
            }
            SuspendFunction2 lookup = (SuspendFunction2) cachedLookup;
            EffectContext effectContext = composer.effectContext;
            // The lookup task is keyed on four connection fields plus the key count. It is
            // restarted when the endpoint, login, credential or server changes, not on every
            // settings emission.
            Object[] keyCopy = Arrays.copyOf(keys, 4);
            boolean keysChanged = composer.changedInt(keyCopy.length);
            for (Object key : keyCopy) {
                keysChanged |= composer.changed(key);
            }
            Object cachedTask = composer.rememberedValue();
            if (keysChanged || cachedTask == empty) {
                // Storing the task in the slot table is what launches it. It is replaced, and the
                // previous one cancelled, only when the keys change.
                composer.updateRememberedValue(new LaunchedTask(effectContext, lookup));
            }
            boolean settingsChanged = composer.changed(settings);
            Object cachedFactory = composer.rememberedValue();
            if (settingsChanged || cachedFactory == empty) {
                cachedFactory = new ViewFactory(settings, (byte) 2);
                composer.updateRememberedValue(cachedFactory);
            }
            // The player view factory is replaced when the settings state object changes. The view
            // itself fills the whole screen behind other content.
            Marker.androidView((Action2) cachedFactory, Layouts.FILL_MAX_SIZE, null, composer, 48);
            kotlin.Pair request = (kotlin.Pair) playbackRequest.getValue();
            // The launch effect is rebuilt when the request state, context, settings or view model
            // change. It is re-run whenever the request value itself changes, including when it
            // becomes null.
            boolean launchInvalid = composer.changed(playbackRequest) | composer.changedInstance(context2) | composer.changed(settings) | (viewModelBits == 4 || composer.changedInstance(viewModel));
            Object cachedLaunch = composer.rememberedValue();
            if (launchInvalid || cachedLaunch == empty) {
                cachedLaunch = new PlaybackLauncher(playbackRequest, context2, viewModel, settings, null, (byte) 1);
                composer.updateRememberedValue(cachedLaunch);
            }
            Equality.launchedEffect((SuspendFunction2) cachedLaunch, composer, request);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope settingsStore = composer.endRestartGroup();
        if (settingsStore != null) {
            settingsStore.restartBlock = new SettingsScreenContent2(viewModel, changed, (byte) 0);
        }
    }
}
