/*
 * Lists the channels held in the channels state, one label each, and reports the clicked channel
 * to onPick.
 */
package unnamed;

import java.util.List;

/** The channel picker card's content (TvScreensKt.showChannelPicker): one line per channel; a click hands it to onPick. */
public final class ChannelPickerContent implements SuspendFunction3 {
    public final Action2 onPick;
    public final MutableState2 channels;
    public final FocusHandle focus;
    public final byte kind;

    public ChannelPickerContent(Action2 onPick, MutableState2 channels, FocusHandle focus, byte kind) {
        this.onPick = onPick;
        this.channels = channels;
        this.focus = focus;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        // Read once per call. The state must hold a List of Channel, or the casts throw.
        List list = (List) channels.getValue();
        for (int i = 0; i < list.size(); i++) {
            Channel channel = (Channel) list.get(i);
            // Only the first label gets the focus handle, so focus starts there. An empty list
            // shows nothing and attaches no focus.
            TvScreensKt.showLabel(channel.name, false, i == 0 ? focus : null, () -> {
                onPick.invoke(channel);
                return UnitObject.UNIT;
            }, c, 0, i == 0 ? 2 : 6);
        }
        return UnitObject.UNIT;
    }
}
