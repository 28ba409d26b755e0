/*
 * Selects the channel before or after the current one, using the current sort order and active
 * filters. It returns without any change when there is no current channel or no neighbour.
 */
package unnamed

suspend fun streamid(
    direction: Int,
    spa: PlayerViewModel,
) {
    val query = spa.filters
    val am = spa.currentChannel.value ?: return
    val vi = spa.sortOrder()
    val category = vi.first as String?
    val ascending = vi.second as Boolean
    val c = spa.repository
    val y = query.activeFilters.value
    // Any positive direction moves to the next channel; zero or a negative value moves to the
    // previous one.
    val target = if (direction > 0) {
        c.next(am.playlistId, category, ascending, am.sortIndex, y)
    } else {
        c.previous(am.playlistId, category, ascending, am.sortIndex, y)
    }
    if (target == null) return
    spa.select(target, null)
}
