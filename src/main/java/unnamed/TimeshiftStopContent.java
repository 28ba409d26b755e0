/*
 * Composes the dialog body: a column with a rounded background, 16 dp inner padding, a question in
 * 16 sp text, and two list rows. "Zu Live" stops the recording on the view model's playback. If a
 * channel is selected, it plays that channel again. Then it calls onStopped and onDismiss in that
 * order and returns onDismiss's result. "Abbrechen" only dismisses. Both rows pass 0 and 8 as
 * their changed and defaults masks.
 */
package unnamed;

/** The timeshift stop dialog: back to live (the recording stops and the channel plays live again) or cancel. */
public final class TimeshiftStopContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AppColors colors;
    public final boolean isMpv;
    public final PlayerViewModel viewModel;
    public final Action onStopped;
    public final FocusRequester focusRequester;
    public final Action onDismiss;

    public TimeshiftStopContent(AppColors colors, boolean isMpv, PlayerViewModel viewModel, Action onStopped, FocusRequester focusRequester, Action onDismiss) {
        this.colors = colors;
        this.isMpv = isMpv;
        this.viewModel = viewModel;
        this.onStopped = onStopped;
        this.focusRequester = focusRequester;
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // The background is added before the padding, so the background also covers the 16 dp
        // inset around the text and rows.
        PlayerOverlays.column(ModifierUtils.padAll(Backgrounds.background(Empty.INSTANCE, colors.surface, DpFactory.dp(12.0f)), 16.0f), composer, () -> {
            Texts.text("Timeshift beenden und zu Live wechseln?", null, colors.textPrimary, FlowUtils.sp(16), null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 0, 0, 0);
            PlayerScreens.ListRow("Zu Live", null, false, null, () -> {
                viewModel.playback().stopRecording();
                // A null selected channel only skips the replay; onStopped and onDismiss still
                // run, so the dialog closes either way.
                Channel channel = (Channel) viewModel.selectedChannel.getValue();
                if (channel != null) {
                    viewModel.playChannel(channel, null);
                }
                onStopped.invoke();
                return onDismiss.invoke();
            }, composer, 0, 8);
            // onDismiss itself is the click action here, so cancelling leaves the recording
            // running.
            PlayerScreens.ListRow("Abbrechen", null, false, null, onDismiss, composer, 0, 8);
        });
        return UnitObject.UNIT;
    }
}
