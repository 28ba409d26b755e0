package unnamed

/**
 * Creates a group named by the trimmed [name]. Empty names, names containing a NUL character
 * and names already used by another group (ignoring case) are rejected with a message.
 * The new group is inserted at the end of the list, then every group is reloaded and
 * stored again with its list index.
 */
class GroupCreator(
    private val name: String,
    private val viewModel: PlayerViewModel,
    private val callback: Action2?,
) {
    suspend fun create() {
        val viewModelState = viewModel.statusMessage
        val name = this.name.trim()
        if (name.isEmpty() || '\u0000' in name) {
            viewModelState.updateState(null, "Bitte einen Gruppennamen eingeben.")
            return
        }
        // The comparison ignores case, so names differing only in case count as duplicates.
        if (viewModel.groups.value.any { it.name.equals(name, ignoreCase = true) }) {
            viewModelState.updateState(null, "Gruppe \u201e$name\u201c gibt es schon.")
            return
        }
        // The group id is read from the current next-id state before insertion.
        val groupId = (viewModel.playlistId.value as Number).toLong()
        // The group's initial position is the old list size, placing it after every existing
        // group.
        viewModel.groupStore.insert(GroupEdit(groupId, name, count = viewModel.groups.value.size))
        val store = viewModel.groupStore
        // Each group is reloaded and given its list index as count, so stored positions match the
        // list order.
        val list = viewModel.groups.value.mapIndexed { index, group ->
            viewModel.loadStreamInfo(groupId, group.name).copy(count = index)
        }
        store.updateAll(list)
        viewModelState.updateState(null, "Gruppe \u201e$name\u201c angelegt.")
        callback?.invoke(name)
    }
}
