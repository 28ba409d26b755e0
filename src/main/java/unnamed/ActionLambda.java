/*
 * Click handler with two behaviours, chosen by the constructor through caseIndex. invoke reads the
 * shared fields value, subject and callback as different types in each case. Case 0 either plays a
 * channel or records a profile id. Case 1 updates an item on the player model and then runs a
 * follow-up action.
 */
package unnamed;

public final class ActionLambda implements ClickAction {
    public final byte caseIndex;
    public final int value;
    public final Object callback;
    public final Object subject;
    public final PlayerViewModel navigator;

    public ActionLambda(int profileId, PlayerViewModel playerViewModel, Channel channel, ProfileRef profileRef) {
        caseIndex = 0;
        this.value = profileId;
        this.navigator = playerViewModel;
        this.subject = channel;
        this.callback = profileRef;
    }

    public ActionLambda(PlayerViewModel playerViewModel, ItemRef itemRef, ClickAction clickAction, int positionMs) {
        caseIndex = 1;
        this.navigator = playerViewModel;
        this.subject = itemRef;
        this.callback = clickAction;
        this.value = positionMs;
    }

    @Override
    public final Object invoke() {
        if (caseIndex != 0) {
            ItemRef item = (ItemRef) subject;
            ClickAction onDone = (ClickAction) callback;
            // Any non-zero caseIndex takes this path. The item update, built from the stored
            // position, runs before onDone is invoked.
            navigator.updateItem(item.id, new IndexedAction(value, (byte) 7));
            onDone.invoke();
            return UnitObject.UNIT;
        }
        Channel channel = (Channel) subject;
        ProfileRef profileRef = (ProfileRef) callback;
        // Playback starts only when the ref already holds this id. Otherwise the first click just
        // stores the id, so a repeated click with the same id then plays the channel.
        if (profileRef.getIntValue() == value) {
            // Entries are cleared and play-when-ready is set before the channel is handed to the
            // player and the player view is shown.
            navigator.entries.update(null, EmptyItems.INSTANCE);
            navigator.getTimeshiftPlayer().player.setPlayWhenReady(true);
            navigator.playChannel(channel, null);
            navigator.showPlayer.update(null, Boolean.TRUE);
        } else {
            profileRef.setIntValue(value);
        }
        return UnitObject.UNIT;
    }
}
