/*
 * Runs one channel-management job chosen by kind, casting first and second to what that kind
 * needs, and then always calls onClick so the menu closes after the job. Kind 4 takes a Context
 * and a Channel, 5 a Payload and a GroupState, 6 a MoveSelection and a GroupState, and every other
 * kind a TrackSelection and a language string.
 */
package unnamed;

import android.content.Context;

/**
 * A menu entry of the channel management that runs a job, then closes the menu: 4 opens the
 * channel in an external player, 5 hides or shows a group, 6 moves the channel to the chosen
 * group, 7 sets the channel's audio or subtitle language.
 */
public final class GroupRowAction implements Action {
    public final PlayerViewModel viewModel;
    public final Object first;
    public final Object second;
    public final Action onClick;
    public final byte kind;

    public GroupRowAction(PlayerViewModel viewModel, Object first, Object second, Action onClick, byte kind) {
        this.viewModel = viewModel;
        this.first = first;
        this.second = second;
        this.onClick = onClick;
        this.kind = kind;
    }

    /**
     * Fixes kind to 7 and stores the track as first and the language as second, the order in which
     * the default branch casts them.
     */
    public GroupRowAction(PlayerViewModel viewModel, TrackSelection track, Action onClick, String language) {
        this(viewModel, track, language, onClick, (byte) 7);
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 4:
                viewModel.openExternal((Context) first, (Channel) second);
                break;
            case 5: {
                GroupState group = (GroupState) second;
                // A null group counts as shown, so the call hides it; otherwise the hidden flag is
                // flipped, e.g. hidden true becomes false.
                viewModel.setGroupHidden(((Payload) first).value, group == null || !group.hidden);
                break;
            }
            case 6:
                viewModel.moveToGroup(((GroupState) second).name, ((MoveSelection) first).channel);
                break;
            default: {
                TrackSelection track = (TrackSelection) first;
                viewModel.setChannelAudio(track.channel, track.audio, (String) second);
            }
        }
        onClick.invoke();
        return UnitObject.UNIT;
    }
}
