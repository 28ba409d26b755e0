/*
 * Moves a channel into another group and puts it last there. It updates the stored user record,
 * keeping the first original group, and then reports the move on the status line.
 */
package unnamed

suspend fun moveItem(value: String, item: Channel, spa: PlayerViewModel) {
    val am = item.groupName
    if (value == am) return
    val useDarkTheme = spa.channelRecord(item)
    val prefs = spa.channelDao
    val metadata = item.playlistId
    val collection = prefs.maxSort(metadata)
    // The channel goes after the playlist's current highest sort value, so 4 becomes 5.
    val signInState = collection.toInt() + 1
    prefs.moveChannel(item.id, value, signInState)
    val artistName = useDarkTheme.origGroup ?: am
    val moved = useDarkTheme.copy(groupName = value, origGroup = artistName, hidden = false, sort = signInState)
    spa.userDataDao.update(moved)
    val f = spa.statusMessage
    val msg = "\u201e${item.name}\u201c nach \u201e$value\u201c verschoben."
    f.updateState(null, msg)
}
