/*
 * Handles the broadcasts that fire scheduled entries, doing the work on the IO dispatcher while
 * goAsync keeps the broadcast open. A boot broadcast only sets every alarm again. Any other
 * broadcast looks up the schedule row by its id extra. Unless the row's type is "reminder", it
 * starts the recording service. For a reminder it creates the notification channels and posts a
 * notification that opens MainActivity on the entry's channel.
 */
package site.pk187.foxplayer.sched

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import site.pk187.foxplayer.data.FoxDb
import unnamed.ReminderNotifications
import unnamed.ReminderScheduler

/**
 * Receives the alarms that ReminderScheduler sets: a recording starts RecordService in the
 * foreground, a reminder posts its notification, whose tap switches MainActivity to the channel.
 * After a reboot it sets the alarms of the planned entries again.
 */
class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(ctx: Context, intent: Intent) {
        // goAsync lets the coroutine outlive onReceive; the finally block calls finish on every
        // path, including the early returns and any exception.
        val pending = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                if (intent.action == Intent.ACTION_BOOT_COMPLETED) return@launch ReminderScheduler.rescheduleAll(ctx)
                // A missing extra gives 0; when no row matches the id, the null result ends the
                // work without a notification.
                val id = intent.getLongExtra("schedule_id", 0L)
                val s = FoxDb.get(ctx).channelDao().getSchedule(id) ?: return@launch
                // Every type other than "reminder" is treated as a recording.
                if (s.type != "reminder") {
                    val service = Intent(ctx, RecordService::class.java).putExtra("schedule_id", id)
                    // From API 26 a service started from the background has to go through
                    // startForegroundService.
                    if (Build.VERSION.SDK_INT >= 26) ctx.startForegroundService(service) else ctx.startService(service)
                    return@launch
                }
                // Channels are created before the notification is built, because from API 26 a
                // notification posted to a channel that does not exist is not shown.
                ReminderScheduler.createChannels(ctx)
                val open = Intent().setClassName(ctx, "site.pk187.foxplayer.MainActivity")
                    .putExtra("switch_channel", s.channelId).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The id, truncated to Int, is both the PendingIntent request code and the
                // notification id, so a repeated alarm for the same entry replaces its
                // notification and, with FLAG_UPDATE_CURRENT, its intent's extras; e.g.
                // 4294967297L truncates to 1.
                val n = ReminderNotifications.createReminderBuilder(ctx)
                    .setSmallIcon(android.R.drawable.ic_popup_reminder)
                    .setContentTitle(s.title).setContentText(s.channelName + " beginnt gleich")
                    .setContentIntent(PendingIntent.getActivity(ctx, id.toInt(), open,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
                    .setAutoCancel(true).build()
                ctx.getSystemService(NotificationManager::class.java)!!.notify(id.toInt(), n)
            } finally {
                pending.finish()
            }
        }
    }
}
