package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import kotlin.jvm.functions.Function2;
import site.pk187.foxplayer.MainActivity;

/**
 * MainActivity's content: the onboarding pages for a new user, until their last button marks
 * them seen in the "fox_intro" preferences (which IntroScreen reads too); then the setup page for
 * a user without a playlist. IntroScreen with NavRouteContent's routes takes this place when it
 * compiles (it waits for TvScreensKt and PlayerScreens).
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
            // answered, the setup page for a user without a playlist, then the main route ("home",
            // PlayerScreens' main screen, which stays empty till it compiles).
            PlayerViewModel viewModel = ((MainActivity) context).getViewModel();
            Boolean setupDone = (Boolean) ComposeUtils.collectState(viewModel.setupDone, composer).getValue();
            if (Boolean.FALSE.equals(setupDone)) {
                composer.startGroup(109329021);
                SetupScreen.SetupScreen(viewModel, () -> UnitObject.UNIT, composer, 8);
            } else {
                composer.startGroup(3208415);
            }
            composer.endGroup();
        }
        return UnitObject.UNIT;
    }
}
