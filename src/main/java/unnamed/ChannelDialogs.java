/*
 * Has only static members: a composition local and one dialog function. The dialog builds its
 * panel content as a composable lambda holding a single choice, drawn with PlayerOverlays pieces
 * through the caller's composer.
 */
package unnamed;

/** The channel dialogs: the local that carries a guide row's channel menu action (MainContent provides it), and the channel browser's dialog for one channel. */
public final class ChannelDialogs {
    /**
     * Made with a null default.
     */
    public static final ProvidableLocal LOCAL_ACTION = new ProvidableLocal(null);

    private ChannelDialogs() {
    }

    /** A panel titled with the channel's name whose line plays it (onSelect); back or dismiss closes it. */
    public static void dialog(PlayerViewModel viewModel, ChannelDialogState state, Action onDismiss, Action onSelect, Object extra, Composer composer,
            int changed, int defaults) {
        PlayerOverlays.dialogPanel(state.channel.name, onDismiss, false, ComposableLambda.composableLambda(-4,
                (kotlin.jvm.functions.Function2<Object, Object, Object>) (c, ch) -> {
                    // The panel holds exactly this one choice, which gets onDismiss as well as
                    // onSelect.
                    PlayerOverlays.choice("Abspielen", false, onSelect, onDismiss, (Composer) c);
                    return UnitObject.UNIT;
                }, composer), composer, 0, 0);
    }
}
