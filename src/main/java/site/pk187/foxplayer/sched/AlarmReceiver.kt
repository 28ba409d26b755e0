package site.pk187.foxplayer.sched

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Smallest form so that ReminderScheduler compiles (the REC helper writes the receiver that
 * fires reminders and starts recordings): it receives the alarm and does nothing yet.
 */
class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
    }
}
