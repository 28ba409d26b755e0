package unnamed

class ChangeCheckCoroutine(val perf: PerfSettings, val viewModel: PlayerViewModel) {
    suspend fun run() {
        var engine = perf.engine
        // Compared before saving, because saving may change the current settings value.
        val changed = engine != (viewModel.settingsState.current.value as PerfSettings).engine

        viewModel.sourceRepository.save(perf)

        // An engine change reopens the current channel, if any, so it plays with the new engine.
        if (changed) {
            viewModel.engineChanges.post(engine)
            var value = viewModel.currentChannel.value as Channel?
            if (value != null) {
                viewModel.openChannel(value, null)
            }
        }

        viewModel.mediaLoader.reload(viewModel.currentSource.current.value as String, perf)
    }
}
