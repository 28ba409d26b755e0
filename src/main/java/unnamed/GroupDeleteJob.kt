package unnamed

suspend fun PlayerViewModel.deleteGroup(name: String) {
    val gid = session.profileId.value.toLong()

    // Only the owner may delete. A missing role is treated the same as a group that is not owned.
    val role = QueryRunner.perform(groupDao.db, true, false, DbQueryTask(gid, name, 4)) as GroupRole?
    if (role == null || !role.owned) {
        statusMessage.value = "Nur eigene Gruppen können gelöscht werden."
        return
    }

    val rows = QueryRunner.perform(groupDao.db, true, false, ResetGroupsTask(gid, 1)) as Iterable<GroupItem>
    // If two rows share a key, the later row wins.
    val messageMap = rows.associateBy { it.key }

    val syncTask = GroupSyncCoroutine(this, gid, name, messageMap, null)
    MetadataKeys.inTransaction(database, TransactionCall(database, DeferredBlock(1, null, syncTask), null, 4))

    // Falls back to the "all" selection, so no deleted group is left selected.
    if (selectedGroup.value == name) selectedGroup.value = "\u0000alle"
    statusMessage.value = "Gruppe \u201E$name\u201C gelöscht."
}
