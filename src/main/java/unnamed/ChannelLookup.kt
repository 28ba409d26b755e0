package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ChannelLookup(
    private val database: PlayerViewModel.ChannelRepository,
    private val channelId: String
) {
    suspend fun lookup(scope: FlowCollector<Any?>, value: Long) {
        // The flow is built over the "channel" table, so it re-queries whenever that table changes
        // and the emitted rows stay current.
        val flow = FileUtils.observe(database.dispatcherHolder.dispatcher, arrayOf("channel"), DbQueryTask(
            value, channelId, 5
        ))
        scope.emitAll(flow)
    }
}
