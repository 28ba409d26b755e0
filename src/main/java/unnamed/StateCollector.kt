package unnamed

class StateCollector(
    private val collector: StateSink
) {
    // Runs until cancelled, forwarding each awaited state.
    suspend fun collect(session: ChannelHolder) {
        while (true) {
            val location = session.await(StartupStage.Initial)
            val isEmpty = StateChecks.isEmpty(location)
            // This emits true when the awaited state is non-empty.
            collector.emit(!isEmpty)
        }
    }
}
