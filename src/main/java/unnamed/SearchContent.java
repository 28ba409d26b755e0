/*
 * Composes the search card each time it is invoked: a query field bound to the query state, a
 * voice-search label, the message if there is one, then one label for each found channel and one
 * for each found programme. Clicking a channel plays it and closes the card through onBack.
 * Clicking a programme puts its pair into the view model's programmeDetails and then closes the
 * card. Both lists are read from the channels and programmes states, so the card shows whatever
 * those states hold at composition.
 */
package unnamed;

import java.util.List;

/**
 * The search card's content (TvScreensKt.showSearch): the query field, voice input, its message,
 * then the channels found (a click plays one) and the programmes found (a click opens its details).
 */
public final class SearchContent implements SuspendFunction3 {
    public final AppColors colors;
    public final ClickAction onBack;
    public final PlayerViewModel viewModel;
    public final VoiceSearch voice;
    public final FocusHandle focus;
    public final MutableState2 query;
    public final MutableState2 message;
    public final MutableState2 channels;
    public final MutableState2 programmes;

    public SearchContent(AppColors colors, ClickAction onBack, PlayerViewModel viewModel, VoiceSearch voice, FocusHandle focus, MutableState2 query,
                         MutableState2 message, MutableState2 channels, MutableState2 programmes) {
        this.colors = colors;
        this.onBack = onBack;
        this.viewModel = viewModel;
        this.voice = voice;
        this.focus = focus;
        this.query = query;
        this.message = message;
        this.channels = channels;
        this.programmes = programmes;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        // Every edit writes the text straight into query, which is the value SearchEffect reads
        // when it searches.
        TvScreensKt.showSettingsRow((String) query.getValue(), text -> {
            query.setValue(text);
            return UnitObject.UNIT;
        }, "Sender oder Sendung", false, focus, null, c, 0, 32);
        TvScreensKt.showLabel("🎤 Sprachsuche", false, null, () -> {
            TvScreensKt.startVoiceSearch(voice, message);
            return UnitObject.UNIT;
        }, c, 0, 6);
        String note = (String) message.getValue();
        // The group key differs with a message (2) and without one (1), so the composer keeps the
        // two layouts in separate groups.
        c.startReplaceGroup(note == null ? 1 : 2);
        if (note != null) {
            Texts.text(note, null, colors.muted, BuilderUtils.sp(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 0);
        }
        c.endGroup(false);
        c.startReplaceGroup(3);
        // The channels state must hold a List of Channel; any other element fails the cast.
        for (Object item : (List) channels.getValue()) {
            Channel channel = (Channel) item;
            // The lambda captures this iteration's channel, so each label plays its own channel.
            TvScreensKt.showLabel("📺 " + channel.name, false, null, () -> {
                viewModel.playChannel(channel, null);
                onBack.invoke();
                return UnitObject.UNIT;
            }, c, 0, 6);
        }
        c.endGroup(false);
        c.startReplaceGroup(4);
        for (Object item : (List) programmes.getValue()) {
            // Each programme result is a Pair of a Channel and a Program, and this same Pair
            // object becomes programmeDetails' value on click.
            kotlin.Pair found = (kotlin.Pair) item;
            Channel channel = (Channel) found.getFirst();
            Program programme = (Program) found.getSecond();
            // For example, title "News" on channel "One" gives "News · One · " followed by
            // formatTime of the start.
            TvScreensKt.showLabel(programme.title + " · " + channel.name + " · " + PlayerViewModel.Companion.formatTime(programme.start), false, null, () -> {
                viewModel.programmeDetails.setValue(found);
                onBack.invoke();
                return UnitObject.UNIT;
            }, c, 0, 6);
        }
        c.endGroup(false);
        return UnitObject.UNIT;
    }
}
