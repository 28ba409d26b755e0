/*
 * Builds the full-screen player's button row as items of a lazy list. Five buttons share one
 * helper: each is a CategoryRail whose click writes its dialog key into activeDialog. Whatever
 * observes that state then shows the matching dialog. The last item, the menu, toggles
 * quickMenuVisible instead, and it shows as selected while the menu is open.
 */
package unnamed;

import android.content.Context;

/**
 * The full-screen player's button row: audio track, sleep timer, channel list, multi view, the
 * quick menu, and leaving the timeshift; each opens its dialog (activeDialog) or panel.
 */
public final class ActionButtonsContent implements Action2 {
    public final Channel channel;
    public final PlayerViewModel viewModel;
    public final StateValue engine;
    public final MutableState2 seekMessage;
    public final MutableState2 activeDialog;
    public final MutableState2 quickMenuVisible;
    public final MutableState2 infoVisible;
    public final StateValue selectedChannel;
    public final Context context;
    public final StateValue currentProgramme;
    public final AppColors colors;
    public final FocusRequester focusRequester;

    public ActionButtonsContent(Channel channel, PlayerViewModel viewModel, StateValue engine, MutableState2 seekMessage, MutableState2 activeDialog,
            MutableState2 quickMenuVisible, MutableState2 infoVisible, StateValue selectedChannel, Context context, StateValue currentProgramme,
            AppColors colors, FocusRequester focusRequester) {
        this.channel = channel;
        this.viewModel = viewModel;
        this.engine = engine;
        this.seekMessage = seekMessage;
        this.activeDialog = activeDialog;
        this.quickMenuVisible = quickMenuVisible;
        this.infoVisible = infoVisible;
        this.selectedChannel = selectedChannel;
        this.context = context;
        this.currentProgramme = currentProgramme;
        this.colors = colors;
        this.focusRequester = focusRequester;
    }

    @Override
    public Object invoke(Object scopeArg) {
        LazyScope scope = (LazyScope) scopeArg;
        // The dialog keys double as the item keys, so each key must be unique within the row.
        button(scope, "Tonspur", "tracks");
        button(scope, "Sleep-Timer", "sleep");
        button(scope, "Senderliste", "mini");
        button(scope, "Multi-View", "multi");
        button(scope, "Timeshift beenden", "tsstop");
        scope.item("menu", null, (s, composer, changed) -> {
            // The selected flag is the current quickMenuVisible, and each click stores its
            // negation; e.g. false becomes true and the menu opens.
            PlayerScreens.CategoryRail("Men\u00fc", (Boolean) quickMenuVisible.getValue(), null, () -> {
                quickMenuVisible.setValue(!(Boolean) quickMenuVisible.getValue());
                return UnitObject.UNIT;
            }, (Composer) composer, 0, 4);
            return UnitObject.UNIT;
        });
        return UnitObject.UNIT;
    }

    /**
     * Item order follows call order, so the menu always comes after these five buttons.
     */
    private void button(LazyScope scope, String label, String dialog) {
        scope.item(dialog, null, (s, composer, changed) -> {
            // These buttons always pass false for selected, so none of them shows as chosen.
            PlayerScreens.CategoryRail(label, false, null, () -> {
                activeDialog.setValue(dialog);
                return UnitObject.UNIT;
            }, (Composer) composer, 0, 4);
            return UnitObject.UNIT;
        });
    }
}
