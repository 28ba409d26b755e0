/*
 * Deletes a custom group of the current playlist: it looks the group up by playlist id and name,
 * refuses with a status message if the group is missing or not custom, then syncs in one
 * transaction and clears the selection if it pointed at the deleted group.
 */
package unnamed

import androidx.room.withTransaction

suspend fun PlayerViewModel.deleteGroup(name: String) {
    val gid = playlistId.value

    val role = userDataDao.group(gid, name)
    if (role == null || !role.custom) {
        statusMessage.value = "Nur eigene Gruppen können gelöscht werden."
        return
    }

    val rows = userDataDao.records(gid)
    // If two records share a key, associateBy keeps the last one.
    val messageMap = rows.associateBy { it.key }

    db.withTransaction { syncGroups(gid, name, LinkedHashMap(messageMap)) }

    if (selectedGroup.value == name) selectedGroup.value = "\u0000alle"
    statusMessage.value = "Gruppe \u201E$name\u201C gelöscht."
}

/** The group menu's "🗑 Gruppe löschen" once confirmed, run through applyChannelUpdate (CommandAction kind 2). */
class GroupDeleteJob(completion: kotlin.coroutines.Continuation<*>?, private val viewModel: PlayerViewModel, private val name: String) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.deleteGroup(name)
}
