package unnamed

import kotlinx.coroutines.flow.FlowCollector

class SharedFlowLauncher(
    val mode: Byte,
    val sharing: ChannelFlow,
    val action: SettingsContent,
    val input: Any
) {
    suspend fun launch() {
        when (mode) {
            // Mode 0 starts the resolve state at the default marker before collecting, so the
            // first value is always seen as new.
            0.toByte() -> {
                val state = ResolveState()
                state.value = KeyEvents.originalDefault
                sharing.collect(FlowTransformer(state, action, (input as FlowCollector<Any>), 1))
            }

            else -> collectFlow(sharing, SuspendBlock(action, Query(input as DataInput), null, 10))
        }
    }
}
