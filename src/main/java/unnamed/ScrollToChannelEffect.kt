/*
 * Each run reads the channel list and the playing channel from their states and asks for focus
 * only when the playing channel is in that list. It does not suspend and always returns Unit.
 */
package unnamed

/** The channel overlay's effect: once its list is loaded, focus goes to the playing channel's row (the stand-in's lists show every row, so there is nothing to scroll). */
class ScrollToChannelEffect(
    @JvmField val listState: ListState,
    @JvmField val channels: StateValue,
    @JvmField val selectedChannel: StateValue,
    @JvmField val focusRequester: FocusRequester,
    @JvmField val extra: Any?
) : SuspendFunction2 {
    override fun invoke(scope: Any?, continuation: Any?): Any {
        val list = channels.value as List<*>
        val playing = selectedChannel.value as Channel?
        if (playing != null && list.any { (it as Channel).id == playing.id }) {
            // Reached only when the lists match by id rather than by object, so a reloaded Channel
            // with the same id still counts. An empty list or no playing channel leaves focus
            // alone.
            focusRequester.requestFocus()
        }
        return Unit
    }
}
