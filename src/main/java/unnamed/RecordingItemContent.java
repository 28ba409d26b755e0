/*
 * Composes the card's lines and buttons from the programme and a fixed now passed in, so whether
 * the watch button shows is decided at each composition rather than tracked live. Focus goes to
 * the first button shown: watch while the programme runs, otherwise record. The remind button
 * starts its work in the view model's scope, which outlives the card.
 */
package unnamed;

import android.content.Context;

/** A programme's details card (TvScreensKt.showRecordingItem): channel and time, description, watch (while it runs), record, remind. */
public final class RecordingItemContent implements SuspendFunction3 {
    public final Channel channel;
    public final Program programme;
    public final AppColors colors;
    public final long now;
    public final PlayerViewModel viewModel;
    public final Context context;
    public final FocusHandle focus;
    public final ClickAction onClose;

    public RecordingItemContent(Channel channel, Program programme, AppColors colors, long now, PlayerViewModel viewModel, Context context, FocusHandle focus,
                                ClickAction onClose) {
        this.channel = channel;
        this.programme = programme;
        this.colors = colors;
        this.now = now;
        this.viewModel = viewModel;
        this.context = context;
        this.focus = focus;
        this.onClose = onClose;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        Texts.text(channel.name + " · " + PlayerViewModel.Companion.formatTime(programme.start), null, colors.muted, BuilderUtils.sp(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 0);
        Texts.text(programme.description, null, colors.onSurface, BuilderUtils.sp(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 0);
        // Running means start ≤ now < stop. With start 100 and stop 200, now = 100 and now = 199
        // count as running, but now = 200 does not.
        boolean running = programme.start <= now && now < programme.stop;
        // Separate group keys for the running and not-running layouts keep the composer from
        // matching the record button's slots against the watch button's.
        c.startReplaceGroup(running ? 1 : 2);
        if (running) {
            TvScreensKt.showLabel("▶ Ansehen", false, focus, () -> {
                // Plays the channel with null as the second argument, then closes the card.
                viewModel.playChannel(channel, null);
                onClose.invoke();
                return UnitObject.UNIT;
            }, c, 0, 2);
        }
        c.endGroup(false);
        // The focus handle goes to exactly one button: record takes it only when the watch button
        // is absent.
        TvScreensKt.showLabel("⏺ Aufnehmen", false, running ? null : focus, () -> {
            // Record leaves the card open, so pressing it again toggles the mark back.
            viewModel.toggleRecording(channel, programme);
            return UnitObject.UNIT;
        }, c, 0, 2);
        // The click only launches the work and returns at once, leaving the card open.
        TvScreensKt.showLabel("🔔 Erinnern", false, null, () -> {
            // The first commit's ReminderScheduler2 stores it and says so, or says why not.
            CoroutineBuilders.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null,
                    (kotlin.jvm.functions.Function2<Object, Object, Object>) (launched, cont) -> new ReminderScheduler2().schedule("reminder", viewModel, programme, channel, true, (kotlin.coroutines.Continuation) cont));
            return UnitObject.UNIT;
        }, c, 0, 6);
        return UnitObject.UNIT;
    }
}
