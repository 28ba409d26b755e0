package unnamed;

import android.content.Context;
import android.content.res.Configuration;

/**
 * The home screen's content (MainScreen): the wide layout on a landscape screen, the compact one
 * otherwise. Kind 3 is MainScreen's restart block.
 */
public final class MainContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PlayerViewModel viewModel;
    public final Action onSettings;
    public final Action onChannels;
    public final Object state;
    public final int changed;
    public final byte kind;

    public MainContent(PlayerViewModel viewModel, Action onSettings, Action onChannels, MutableState2 contentState) {
        this(viewModel, onSettings, onChannels, contentState, 0, (byte) 0);
    }

    public MainContent(PlayerViewModel viewModel, Action onSettings, Action onChannels, Object onSearch, int changed, byte kind) {
        this.viewModel = viewModel;
        this.onSettings = onSettings;
        this.onChannels = onChannels;
        this.state = onSearch;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if (kind == 3) {
            PlayerScreens.MainScreen(viewModel, onSettings, onChannels, (Action) state, composer, changed | 1);
            return UnitObject.UNIT;
        }
        Context context = (Context) composer.consume(AndroidLocals.CONTEXT);
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            composer.startReplaceGroup(1);
            PlayerScreens.WideLayout(viewModel, onSettings, onChannels, composer, 0);
        } else {
            composer.startReplaceGroup(2);
            PlayerScreens.CompactLayout(viewModel, onSettings, onChannels, composer, 0);
        }
        composer.endReplaceGroup(false);
        return UnitObject.UNIT;
    }
}
