/*
 * Saves the new performance settings, pushes them for sync and, only when their engine differs
 * from the current settings, switches the player engine and replays any current channel.
 */
package unnamed

class ChangeCheckCoroutine(val perf: PerfSettings, val viewModel: PlayerViewModel) {
    suspend fun run() {
        var engine = perf.engine
        val changed = engine != (viewModel.settings.value as PerfSettings).engine

        viewModel.settingsStore.save(perf)

        if (changed) {
            viewModel.playerEngine.value = engine
            var value = viewModel.currentChannel.value as Channel?
            if (value != null) {
                viewModel.playChannel(value, null)
            }
        }

        viewModel.sync.pushSync(viewModel.deviceName.value, perf)
    }
}
