/*
 * Applies one name or EPG edit to a ChannelOverride by copying it, and exposes a MutableStateFlow
 * through MutableState2's get and set.
 */
package unnamed

/**
 * The change that RenameContinuation hands to PlayerViewModel.editChannel (its class, named ChannelEdit
 * there like the channel_edit row, is not in the first commit): kind 2 the channel's own name, kind 3
 * its own EPG id; a blank value drops it.
 */
class ChannelOverrideEdit(private val value: String, private val kind: Byte) : (ChannelOverride) -> ChannelOverride {
    /**
     * Kind 3 edits epg and any other kind edits the name. A blank value such as "  " stores null,
     * and the other fields are kept.
     */
    override fun invoke(o: ChannelOverride) =
        if (kind.toInt() == 3) o.copy(epg = value.ifBlank { null }) else o.copy(name = value.ifBlank { null })
}

/** A view-model flow as the UI stand-in's MutableState2, as RenameContinuation reads and sets the status line and EPG version. */
@Suppress("UNCHECKED_CAST")
class FlowState(private val flow: kotlinx.coroutines.flow.MutableStateFlow<*>) : MutableState2 {
    override fun getValue(): Any? = flow.value

    /**
     * Setting a value equal to the current one causes no new emission, because MutableStateFlow
     * conflates equal values.
     */
    override fun setValue(value: Any?) {
        (flow as kotlinx.coroutines.flow.MutableStateFlow<Any?>).value = value
    }
}
