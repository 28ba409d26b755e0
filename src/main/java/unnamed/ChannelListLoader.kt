/*
 * Loads channels into a shared state holder as a suspending block run with a coroutine scope.
 * Variant 0 stores the view model's listChannels result. Any other variant queries the channel
 * table through Room for the current playlist. It skips hidden rows and hidden groups, keeps only
 * the selected group when one is set, sorts by sort and caps the list at 300 rows.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ChannelListLoader(
    private val viewModel: PlayerViewModel,
    private val resultState: MutableState3,
    completion: Continuation<*>?,
    private val variant: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0.toByte() -> {
                resultState.value = viewModel.listChannels()
            }

            else -> {
                // The "all" and "favourites" entries are not real groups, so they do not filter.
                val group =
                    viewModel.selectedGroup.value.takeUnless { value -> value == "\u0000alle" || value == "\u0000fav" }
                val query = viewModel.channelDao
                val playlistId = viewModel.playlistId.value
                val variant2 = viewModel.hiddenGroups.value
                val fallbackList: kotlin.collections.List<String?> = variant2
                val fallbackSize = fallbackList.size
                // One placeholder per hidden group, so two hidden groups give "?, ?" and the bound
                // array holds 1 + 2 + 2 = 5 values in placeholder order.
                val questionMarks = fallbackList.indices.joinToString(", ") { "?" }
                // The group is bound twice, and a null group makes the first test true, so no
                // group filter applies.
                val sql =
                    "SELECT * FROM channel WHERE playlistId = ? AND hidden = 0 AND groupName NOT IN ($questionMarks) AND (? IS NULL OR groupName = ?) ORDER BY sort LIMIT 300"
                resultState.value = androidx.room.util.performSuspending(
                    query.database,
                    true,
                    false,
                ) { conn ->
                    conn.rows(
                        sql,
                        arrayOf((playlistId as Number).toLong(), *fallbackList.take(fallbackSize).toTypedArray(), group, group),
                    ) { it.channel() }
                }
            }
        }
    }
}
