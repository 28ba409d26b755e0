/*
 * Emits, into the caller's collector, the results of a query on the "channel" table for this
 * channel id and a given value.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ChannelLookup(
    private val database: site.pk187.foxplayer.data.FoxDb,
    private val channelId: String
) {
    suspend fun lookup(scope: FlowCollector<Any?>, value: Long) {
        // DbQueryTask receives the value, the stored channel id and the literal 5.
        val flow = DatabaseCalls.createFlow<Any?>(database, arrayOf("channel"), DbQueryTask(
            value, channelId, 5
        ))
        scope.emitAll(flow)
    }
}
