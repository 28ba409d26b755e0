/*
 * SharedFlowLauncher collects a channel flow in one of two ways chosen by mode. Mode 0 uses a
 * FlowTransformer over a state holder, and any other mode hands the flow to collectFlow with a
 * SuspendBlock. TableObservers keeps per-table observer counts around the collection of a
 * tracker's invalidations.
 */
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
            0.toByte() -> {
                val state = ObjectHolder()
                // The holder already holds originalDefault when the transformer is built around
                // it.
                state.value = KeyEvents.originalDefault
                sharing.collect(FlowTransformer(state, action, (input as FlowCollector<Any>), 1))
            }

            else -> collectFlow(sharing, SuspendBlock(action, Query(input as DataInput), null, 10))
        }
    }
}

/** Room's table observation, moved unchanged out of ReminderScheduler2 (whose schedule() compiles without it). */
class TableObservers {
    companion object {
        /**
         * Registers [tableIds] as observed, syncs the tracker if needed and forwards
         * invalidations to this collector; the registration is released when collecting ends.
         */
        suspend fun ValueCollector.observeTables(
            tracker: Tracker,
            tableIds: IntArray,
            flag: Boolean,
            tableNames: Array<String>,
        ) {
            val states = tracker.tableStates
            states.lock.lock()
            val changed: Boolean
            try {
                var added = false
                for (id in tableIds) {
                    // The old count is compared, so a table going from 0 to 1 observer, such as
                    // counts[3] moving from 0 to 1, sets needsSync.
                    if (states.counts[id]++ == 0L) {
                        states.needsSync = true
                        added = true
                    }
                }
                // A sync is also started when needsSync was already set or forceSync is on, not
                // only when tables were newly added.
                changed = added || states.needsSync || states.forceSync
            } finally {
                states.lock.unlock()
            }
            if (changed) {
                // The sync runs after the lock is released.
                val context = DatabaseCalls.contextFor(tracker.database, false)
                CoroutineCalls.runIn(context, SyncBlock(16.toByte(), null, tracker))
            }
            try {
                val ref = ResolveState()
                tracker.invalidations.collect(InvalidationCollector(ref, flag, this, tableNames, tableIds))
            } finally {
                val tableStates = tracker.tableStates
                tableStates.lock.lock()
                try {
                    var removed = false
                    for (id in tableIds) {
                        // A count dropping from 1 to 0 means the table's last observer has gone,
                        // which marks the tracker for sync.
                        if (tableStates.counts[id]-- == 1L) {
                            tableStates.needsSync = true
                            removed = true
                        }
                    }
                    removed || tableStates.needsSync || tableStates.forceSync
                } finally {
                    tableStates.lock.unlock()
                }
            }
        }
    }
}
