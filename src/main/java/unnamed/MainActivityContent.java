/*
 * A composable body that chooses between the onboarding pager and the main IntroScreen. The seen
 * flag is read from preferences only on the first composition, then kept in remembered state. The
 * pager's finish callback writes the preference and flips that state, which recomposes into the
 * main branch. The main branch gathers colours, the player-open and playlist states and a
 * remembered screen mode, and hands them to IntroScreen.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import kotlin.jvm.functions.Function2;
import site.pk187.foxplayer.MainActivity;

/**
 * MainActivity's content: the onboarding pages for a new user, until their last button marks
 * them seen in the "fox_intro" preferences (which IntroScreen reads too); then IntroScreen with
 * NavRouteContent's routes.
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
        // The second argument is false only when the low two bits of changed are exactly 2. For
        // example, changed 2 gives false, while 0 or 3 give true.
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return UnitObject.UNIT;
        }
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences prefs = context.getSharedPreferences("fox_intro", 0);
        Object remembered = composer.rememberedValue();
        if (remembered == Sentinel.EMPTY) {
            // Later writes reach the screen through this state, because preferences are not read
            // again on recomposition.
            remembered = MutableState3.mutableStateOf(prefs.getBoolean("seen_v1", false));
            composer.updateRememberedValue(remembered);
        }
        MutableState3 seen = (MutableState3) remembered;
        if (!(Boolean) seen.getValue()) {
            composer.startGroup(100361836);
            IntroState style = new IntroState(TimeValue.DARK, TimeValue.of(0xFF1E232B), TimeValue.of(0xFFFFFFFF),
                    TimeValue.of(0xFFB0B4BC), TimeValue.of(0xFFFF8A00));
            Action onFinish = () -> {
                // apply writes asynchronously. Setting the state right after switches the screen
                // without waiting for the write to finish.
                prefs.edit().putBoolean("seen_v1", true).apply();
                seen.setValue(true);
                return UnitObject.UNIT;
            };
            OnboardingScreen.OnboardingPager(new Painter(), OnboardingScreen.pages, style, onFinish, composer, 0);
            composer.endGroup();
        } else {
            // After the onboarding: the first commit's IntroScreen with NavRouteContent's routes
            // (setup, profile picker, multi view, full screen, channel management, settings, home)
            // and its overlays (the search, the parental lock's PIN prompt).
            PlayerViewModel viewModel = ((MainActivity) context).getViewModel();
            AppColors colors = (AppColors) composer.consume(Locals.colors);
            MutableState3 full = (MutableState3) ComposeUtils.collectState(viewModel.playerOpen, composer);
            Object modeSlot = composer.rememberedValue();
            // The mode starts at HOME and survives recomposition through the remembered slot.
            if (modeSlot == Sentinel.EMPTY) {
                modeSlot = MutableState3.mutableStateOf(ScreenMode.HOME);
                composer.updateRememberedValue(modeSlot);
            }
            MutableState3 playlists = (MutableState3) ComposeUtils.collectState(viewModel.playlists, composer);
            // Passes the settings' current value, not the state holder.
            new IntroScreen(colors, viewModel, viewModel.getSettings().getValue(), full, (MutableState3) modeSlot, playlists).invoke(composer, 0);
        }
        return UnitObject.UNIT;
    }
}
