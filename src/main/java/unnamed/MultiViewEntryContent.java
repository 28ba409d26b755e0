/*
 * Renders one of two panels chosen by kind, with colours read from the composition. The sleep
 * panel turns the view model's end time into a status line and offers five lengths. The multi-view
 * panel keeps two remembered lists: the loaded channels and the ticked ones. A launched effect
 * fills the channel list, and each click rebuilds the ticked list.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Two of the player's panels. Multi-view (kind 0, TvScreensKt.showMultiViewEntry): the channels to
 * tick (up to four), "Starten" shows them side by side. Sleep timer (kind 1, showSleepTimer): what
 * it is set to and the lengths to pick.
 */
public final class MultiViewEntryContent implements SuspendFunction3 {
    public final FocusHandle focus;
    public final PlayerViewModel viewModel;
    public final ClickAction onClose;
    public final byte kind;

    /**
     * The constructor sets kind: focus first gives 0, and view model first gives 1.
     */
    public MultiViewEntryContent(FocusHandle focus, PlayerViewModel viewModel, ClickAction onClose) {
        this.focus = focus;
        this.viewModel = viewModel;
        this.onClose = onClose;
        this.kind = 0;
    }

    public MultiViewEntryContent(PlayerViewModel viewModel, ClickAction onClose, FocusHandle focus) {
        this.focus = focus;
        this.viewModel = viewModel;
        this.onClose = onClose;
        this.kind = 1;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        AppColors colors = (AppColors) c.consume(Locals.AppColorsLocal);
        if (kind == 1) {
            // 0 means no timer. Any other value is an epoch-millisecond end time shown as 24-hour
            // HH:mm, so an end at 21:30 reads "Endet um 21:30".
            long end = (Long) BuilderUtils.collectAsState(viewModel.sleepTimer, c).getValue();
            String state = end == 0L ? "Aus" : "Endet um " + new SimpleDateFormat("HH:mm", Locale.GERMANY).format(new Date(end));
            Texts.text(state, null, colors.muted, BuilderUtils.sp(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 0);
            int[] minutes = {0, 15, 30, 60, 90};
            for (int i = 0; i < minutes.length; i++) {
                int m = minutes[i];
                // Only the first option gets the focus handle. Choosing an option passes its
                // minutes to setSleepTimer, with 0 meaning off.
                TvScreensKt.showLabel(m == 0 ? "Aus" : m + " Min.", false, i == 0 ? focus : null, () -> {
                    viewModel.setSleepTimer(m);
                    return UnitObject.UNIT;
                }, c, 0, i == 0 ? 2 : 6);
            }
            return UnitObject.UNIT;
        }
        // Each rememberedValue call reads the next remembered slot. This pair must therefore stay
        // ahead of the second one: the first holds the loaded channels and the second the ticked
        // ones.
        Object channels = c.rememberedValue();
        if (channels == Sentinel.EMPTY) {
            channels = MathUtils.mutableStateOf(new ArrayList<>());
            c.updateRememberedValue(channels);
        }
        MutableState3 all = (MutableState3) channels;
        Object picked = c.rememberedValue();
        if (picked == Sentinel.EMPTY) {
            picked = MathUtils.mutableStateOf(new ArrayList<>());
            c.updateRememberedValue(picked);
        }
        MutableState3 chosen = (MutableState3) picked;
        // all starts as an empty list, so only the start button shows until something fills it.
        Equality.launchedEffect(new ChannelListLoader(viewModel, all, null, (byte) 0), c, UnitObject.UNIT);
        List list = (List) all.getValue();
        List ticked = (List) chosen.getValue();
        TvScreensKt.showLabel("Starten (" + ticked.size() + ")", false, focus, () -> {
            // With fewer than two ticked channels the button does nothing. With two to four, the
            // ticked list becomes the multi-view and the panel closes.
            if (ticked.size() >= 2) {
                viewModel.multiViewChannels.setValue(ticked);
                onClose.invoke();
            }
            return UnitObject.UNIT;
        }, c, 0, 2);
        // The channel rows sit in their own replace group, which endGroup closes after the loop.
        c.startReplaceGroup(1);
        for (Object item : list) {
            Channel channel = (Channel) item;
            boolean on = ticked.contains(channel);
            // The click captures this composition's ticked list and flag. The next composition,
            // triggered by writing chosen, builds fresh ones.
            TvScreensKt.showLabel((on ? "☑ " : "☐ ") + channel.name, on, null, () -> {
                ArrayList next = new ArrayList(ticked);
                // Unticking always works. A fifth tick is ignored: with four ticked, a click on
                // another channel leaves the list as it was.
                if (on) {
                    next.remove(channel);
                } else if (next.size() < 4) {
                    next.add(channel);
                }
                chosen.setValue(next);
                return UnitObject.UNIT;
            }, c, 0, 4);
        }
        c.endGroup(false);
        return UnitObject.UNIT;
    }
}
