/*
 * Reorders groups by swapping the named group with the neighbour delta places away. It then writes
 * every group's position back through groupStore.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The group menu's "▲ Nach oben" (-1) and "▼ Nach unten" (1), run through applyChannelUpdate
 * (CommandAction): the group swaps places with its neighbour, and every group is stored with its
 * place, as GroupCreator stores them.
 */
class Command(private val viewModel: PlayerViewModel, private val name: String, private val delta: Int, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val names = viewModel.groups.value.map { it.name }.toMutableList()
        val index = names.indexOf(name)
        // An unknown name, or a move past either end, does nothing. For example, with three
        // groups, index 2 and delta 1 give 3, which is outside 0..2, so the method returns.
        if (index < 0 || index + delta !in names.indices) return
        java.util.Collections.swap(names, index, index + delta)
        val id = viewModel.playlistId.value
        // All groups are rewritten, not just the swapped pair, so every stored count equals the
        // group's index in the list.
        viewModel.groupStore.updateAll(names.mapIndexed { place, group -> viewModel.loadStreamInfo(id, group).copy(count = place) })
    }
}
