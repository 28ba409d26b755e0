package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import java.util.List;
import kotlin.jvm.functions.Function2;
import site.pk187.foxplayer.MainActivity;

/**
 * MainActivity's content: the onboarding pages for a new user, until their last button marks
 * them seen in the "fox_intro" preferences (which IntroScreen reads too); then the setup page for
 * a user without a playlist, the home screen and the full-screen player. IntroScreen with
 * NavRouteContent's routes takes this place when it compiles (it waits for TvScreensKt and
 * ScreenSetup).
 */
public final class MainActivityContent implements Function2<Object, Object, Object> {
    public final Context context;
    public final Bundle savedInstanceState;

    public MainActivityContent(Context context, Bundle savedInstanceState) {
        this.context = context;
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return UnitObject.UNIT;
        }
        SharedPreferences prefs = context.getSharedPreferences("fox_intro", 0);
        Object remembered = composer.rememberedValue();
        if (remembered == Sentinel.EMPTY) {
            remembered = MutableState3.mutableStateOf(prefs.getBoolean("seen_v1", false));
            composer.updateRememberedValue(remembered);
        }
        MutableState3 seen = (MutableState3) remembered;
        if (!(Boolean) seen.getValue()) {
            composer.startGroup(100361836);
            IntroState style = new IntroState(TimeValue.DARK, TimeValue.of(0xFF1E232B), TimeValue.of(0xFFFFFFFF),
                    TimeValue.of(0xFFB0B4BC), TimeValue.of(0xFFFF8A00));
            Action onFinish = () -> {
                prefs.edit().putBoolean("seen_v1", true).apply();
                seen.setValue(true);
                return UnitObject.UNIT;
            };
            OnboardingScreen.OnboardingPager(new Painter(), OnboardingScreen.pages, style, onFinish, composer, 0);
            composer.endGroup();
        } else {
            // After the onboarding, IntroScreen's page order: nothing while the database has not
            // answered, the setup page for a user without a playlist, the profile picker, the multi
            // view, the full-screen player, the settings (chosen, or without a playlist), then the
            // main route's home screen. The channel management and the search wait for IntroScreen.
            PlayerViewModel viewModel = ((MainActivity) context).getViewModel();
            Boolean setupDone = (Boolean) ComposeUtils.collectState(viewModel.setupDone, composer).getValue();
            boolean full = (Boolean) ComposeUtils.collectState(viewModel.playerOpen, composer).getValue();
            boolean noPlaylist = ((List) ComposeUtils.collectState(viewModel.playlists, composer).getValue()).isEmpty();
            boolean multi = !((List) ComposeUtils.collectState(viewModel.multiSelection, composer).getValue()).isEmpty();
            boolean picker = (Boolean) ComposeUtils.collectState(viewModel.profilePickerVisible, composer).getValue();
            Object modeSlot = composer.rememberedValue();
            if (modeSlot == Sentinel.EMPTY) {
                modeSlot = MutableState3.mutableStateOf(ScreenMode.HOME);
                composer.updateRememberedValue(modeSlot);
            }
            MutableState3 mode = (MutableState3) modeSlot;
            if (setupDone == null) {
                composer.startGroup(3387192);
            } else if (!setupDone) {
                composer.startGroup(109329021);
                SetupScreen.SetupScreen(viewModel, new StateAction(mode, (byte) 13), composer, 8);
            } else if (picker) {
                composer.startGroup(-309425751);
                TvScreensKt.showProfilePicker(viewModel, (UiComposer) composer, 8);
            } else if (multi) {
                composer.startGroup(104256825);
                TvScreensKt.showMultiView(viewModel, (UiComposer) composer, 8);
            } else if (full) {
                composer.startGroup(3154575);
                PlayerScreens.FullscreenPlayer(viewModel, composer, 8);
            } else if (mode.getValue() == ScreenMode.SETTINGS || noPlaylist) {
                composer.startGroup(1434631203);
                Composables.SettingsScreen(viewModel, noPlaylist ? null : new StateAction(mode, (byte) 15), new StateAction(mode, (byte) 16), composer, 8);
            } else {
                composer.startGroup(3208415);
                PlayerScreens.MainScreen(viewModel, new StateAction(mode, (byte) 17), new StateAction(mode, (byte) 18), () -> UnitObject.UNIT, composer, 8);
            }
            composer.endGroup();
            // IntroScreen's overlays over every page: the search while a search request is open
            // (closing it drops the request), the parental lock's PIN prompt and programme details.
            SearchRequest request = (SearchRequest) ComposeUtils.collectState(viewModel.searchRequest, composer).getValue();
            composer.startGroup(request == null ? -1015736303 : 244326869);
            if (request != null) {
                TvScreensKt.showSearch(viewModel, request, () -> {
                    viewModel.searchRequest.setValue(null);
                    return UnitObject.UNIT;
                }, (UiComposer) composer, 8);
            }
            composer.endGroup();
            TvScreensKt.showLockStatus(viewModel, (UiComposer) composer, 8);
        }
        return UnitObject.UNIT;
    }
}
