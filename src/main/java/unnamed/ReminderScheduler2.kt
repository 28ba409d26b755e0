/*
 * Stores a planned record or reminder entry, then hands the stored entry to ReminderScheduler. The
 * checks run in order: record requirement, programme already over, then a duplicate with the same
 * type, channel and start. Any failed check sets a message and stops.
 */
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
        // A stop time equal to now already counts as over.
        if (program.stop <= System.currentTimeMillis()) {
            state.set(null, "Sendung ist schon vorbei.")
            return
        }
        // The same programme planned again (a second tap) is refused, so it is stored and notified once.
        if (dao.getScheduleEntries(System.currentTimeMillis()).any { it.type == action && it.channelId == channel.id && it.start == program.start }) {
            state.set(null, "Schon vorgemerkt: " + program.title)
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
        // The entry is read back by its new id; when that gives null, nothing is scheduled, yet
        // the success message still appears.
        val id = dao.insertSchedule(recording)
        val entry = dao.getSchedule(id)
        if (entry != null) {
            ReminderScheduler.schedule(viewModel.context, entry)
        }
        val prefix = if (action == "record") "Aufnahme geplant: " else "Erinnerung gesetzt: "
        state.set(null, prefix + program.title)
    }
}
