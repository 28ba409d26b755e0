package unnamed

suspend fun moveItem(value: String, item: ChannelItem, spa: PlayerViewModel) {
    val am = item.group
    // Moving into the same group does nothing.
    if (value == am) return
    val useDarkTheme = spa.fetchStreamInfo(item)
    val prefs = spa.streamDao
    val metadata = item.playlistId
    val e = prefs.database
    val collection = DatabaseRunner.perform(e, true, false, DaoQuery(metadata, 28)) as Number
    // The item goes one past the current queried value, e.g. 4 gives position 5.
    val signInState = collection.toInt() + 1
    val d = spa.streamDao.database
    DatabaseRunner.perform(d, false, true, PositionUpdate(signInState, item.id, value))
    // The first group an item left is kept as its original group across later moves.
    val artistName = useDarkTheme.originalGroup ?: am
    val moved = StreamInfo.copyWith(useDarkTheme, value, artistName, false, signInState, 19)
    spa.streamDao.update(moved)
    val f = spa.messages
    val msg = "\u201e${item.name}\u201c nach \u201e$value\u201c verschoben."
    f.show(null, msg)
}
