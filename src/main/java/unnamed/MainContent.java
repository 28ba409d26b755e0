/*
 * A composable body. For kinds other than 3, it provides a held-OK action that stores the chosen
 * channel in a remembered sheet state. It then lays out the home screen by orientation and shows
 * the selection sheet while that state is non-null. Kind 3 instead re-enters MainScreen with the
 * stored arguments.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

/**
 * The home screen's content (MainScreen): the wide layout on a landscape screen, the compact one
 * otherwise, under ChannelDialogs.LOCAL_ACTION: a held OK on a guide row opens that channel's menu (the channel management's
 * ScreenSetup.selectionSheet). Kind 3 is MainScreen's restart block.
 */
public final class MainContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PlayerViewModel viewModel;
    public final Action onSettings;
    public final Action onChannels;
    public final Object state;
    public final int changed;
    public final byte kind;

    /**
     * This form sets kind 0 and changed 0 and keeps the content state in the state field.
     */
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
            // changed | 1 sets the lowest bit before re-entering MainScreen. In this kind, the
            // state field must hold an Action.
            PlayerScreens.MainScreen(viewModel, onSettings, onChannels, (Action) state, composer, changed | 1);
            return UnitObject.UNIT;
        }
        Context context = (Context) composer.consume(AndroidLocals.CONTEXT);
        Object menu = composer.rememberedValue();
        if (menu == Sentinel.EMPTY) {
            menu = States.mutableStateOf(null);
            composer.updateRememberedValue(menu);
        }
        MutableState2 sheet = (MutableState2) menu;
        // Only the two layouts below see the provided action. endProviders closes the scope before
        // the sheet is drawn.
        composer.startProviders(new Object[]{ChannelDialogs.LOCAL_ACTION, (Action2) ch -> {
            sheet.setValue(new ChannelSelection((Channel) ch));
            return UnitObject.UNIT;
        }});
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The distinct group keys 1 and 2 let the composer tell the two layouts apart, so
            // after an orientation change neither one reuses the other's slots.
            composer.startReplaceGroup(1);
            PlayerScreens.WideLayout(viewModel, onSettings, onChannels, composer, 0);
        } else {
            composer.startReplaceGroup(2);
            PlayerScreens.CompactLayout(viewModel, onSettings, onChannels, composer, 0);
        }
        composer.endReplaceGroup(false);
        composer.endProviders();
        // Keys 3 and 4 separate the cases with and without a sheet. The sheet's dismiss callback
        // clears the state, so the next composition drops the sheet.
        composer.startReplaceGroup(sheet.getValue() == null ? 3 : 4);
        if (sheet.getValue() != null) {
            ScreenSetup.selectionSheet(viewModel, (Argument) sheet.getValue(), () -> {
                sheet.setValue(null);
                return UnitObject.UNIT;
            }, null, null, composer, 0, 24);
        }
        composer.endReplaceGroup(false);
        return UnitObject.UNIT;
    }
}
