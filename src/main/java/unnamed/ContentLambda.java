/*
 * Renders one of two dialog bodies from captured values, chosen by kind. Kind 3 reads first as a
 * list of recordings and second as colours, while every other kind reads second as a
 * PlayerViewModel and draws the channel browser. The three-argument invoke drops the scope and
 * takes the two-argument path.
 */
package unnamed;

import java.util.List;

/**
 * Dialog contents: kind 2 the channel browser (back, then the playlist's channels; a click hands
 * the channel to onSelect); kind 3 the scheduled and running recordings, by start time.
 */
public final class ContentLambda implements kotlin.jvm.functions.Function2<Object, Object, Object>,
        kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final byte kind;

    // pieces (FontTypefaceLoader.renderContent): a kind with two captured values.
    public ContentLambda(Object first, Object second, byte kind) {
        // Leaves third and fourth null, so the browser path would pass a null back action.
        this(first, second, null, null, kind);
    }

    public ContentLambda(Object first, Object second, Object third, Object fourth, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return invoke(composer, changed);
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        if (kind == 3) {
            AppColors colors = (AppColors) second;
            for (Object o : (List) first) {
                RecordingInfo recording = (RecordingInfo) o;
                // Each line reads the time, two spaces, the channel name, an en dash and the
                // title, in 14 sp type with the primary text colour.
                Texts.text(PlayerScreens.formatTime(recording.start) + "  " + recording.channelName + " \u2013 " + recording.title, null,
                        colors.textPrimary, FlowUtils.sp(14), null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 0, 0);
            }
            return UnitObject.UNIT;
        }
        PlayerViewModel viewModel = (PlayerViewModel) second;
        // The channels state is created empty on the first composition and reused afterwards, so
        // values set into it persist across recompositions.
        Object remembered = composer.rememberedValue();
        if (remembered == Sentinel.EMPTY) {
            remembered = States.mutableStateOf(java.util.Collections.emptyList());
            composer.updateRememberedValue(remembered);
        }
        MutableState2 channels = (MutableState2) remembered;
        // The effect receives the view model and the channels state and is keyed on Unit.
        Equality.LaunchedEffect(new ListLoadEffect(viewModel, channels, null, (byte) 1), composer, UnitObject.UNIT);
        PlayerOverlays.column(ClipModifier.FILL, composer, () -> {
            PlayerScreens.ListRow("\u2190 Zur\u00fcck", null, false, null, (Action) third, composer, 0, 8);
            for (Object o : (List) channels.getValue()) {
                Channel channel = (Channel) o;
                // Each row's click passes its own channel to first, which is invoked as an
                // Action2.
                PlayerScreens.ListRow(channel.name, null, false, null, () -> ((Action2) first).invoke(channel), composer, 0, 8);
            }
        });
        return UnitObject.UNIT;
    }
}
