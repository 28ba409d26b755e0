package unnamed

class ReminderScheduler2 {

    suspend fun schedule(
        action: String,
        viewModel: PlayerViewModel,
        program: Program,
        channel: Channel,
        flag: Boolean,
    ) {
        val dao = viewModel.dao
        val state = viewModel.errorState
        // Recordings need Foxfin to be installed
        if (action == "record" && !viewModel.isFoxfinInstalled()) {
            state.set(null, "Aufnahme benötigt Foxfin (Wiedergabe der Aufnahmen nur in Foxfin).")
            return
        }
        // Programs already ended are rejected; ones that have started but not ended can still be
        // scheduled.
        if (program.stop <= System.currentTimeMillis()) {
            state.set(null, "Sendung ist schon vorbei.")
            return
        }
        val recording = RecordingInfo(
            0L,
            action,
            channel.id,
            channel.name,
            program.title,
            program.start,
            program.stop,
            flag,
            "geplant",
            "",
        )
        // The entry is read back after insert so the scheduler gets the stored row with its
        // assigned id.
        val id = dao.insertSchedule(recording)
        val entry = dao.getSchedule(id)
        // If the row cannot be read back, no reminder is scheduled but the success message is
        // still shown.
        if (entry != null) {
            ReminderScheduler.schedule(viewModel.context, entry)
        }
        val prefix = if (action == "record") "Aufnahme geplant: " else "Erinnerung gesetzt: "
        state.set(null, prefix + program.title)
    }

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
                    // A count going from zero to one means a newly observed table, which requires
                    // a tracker sync.
                    if (states.counts[id]++ == 0L) {
                        states.needsSync = true
                        added = true
                    }
                }
                // A sync also runs when one is already pending or forced, even if no table was
                // new.
                changed = added || states.needsSync || states.forceSync
            } finally {
                states.lock.unlock()
            }
            if (changed) {
                val context = DatabaseCalls.contextFor(tracker.database, false)
                CoroutineCalls.runIn(context, SyncBlock(16.toByte(), null, tracker))
            }
            // The finally block releases the registration whether collecting ends normally, fails
            // or is cancelled.
            try {
                val ref = ResolveState()
                tracker.invalidations.collect(InvalidationCollector(ref, flag, this, tableNames, tableIds))
            } finally {
                val tableStates = tracker.tableStates
                tableStates.lock.lock()
                try {
                    var removed = false
                    for (id in tableIds) {
                        // A count dropping from one to zero means no observer is left, so the
                        // tracker must sync again.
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
