/*
 * Turns schedule entries into RTC wake-up alarms that broadcast the entry id to AlarmReceiver, and
 * creates the reminder and recording notification channels. rescheduleAll re-arms the planned
 * entries returned for the current time, and updates lets up to four emissions wait for slow
 * collectors.
 */
package unnamed

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import kotlin.math.max
import kotlinx.coroutines.flow.MutableSharedFlow
import site.pk187.foxplayer.data.FoxDb
import site.pk187.foxplayer.sched.AlarmReceiver

/**
 * Plant Erinnerungen und Aufnahmen als AlarmManager-Alarme und legt die
 * Benachrichtigungskanäle an.
 */
object ReminderScheduler {
    val updates = MutableSharedFlow<Unit>(extraBufferCapacity = 4)

    fun schedule(ctx: Context, s: RecordingInfo) {
        val id = s.id
        val am = ctx.getSystemService(AlarmManager::class.java)!!
        val lead = if (s.type == "reminder") 0L else ConfigHolder.get(ctx).perf.value.recPreMin * 60_000L
        val preRoll = 30_000L
        // Erinnerungen eine Minute vorher, Aufnahmen Vorlaufzeit plus 30 s vorher
        val fire = if (s.type == "reminder") s.start - 60_000L else s.start - lead - preRoll
        // A fire time already in the past is moved to one second from now, so late entries still
        // trigger.
        val triggerAt = max(fire, System.currentTimeMillis() + 1_000L)
        // The alarm may go off anywhere within one minute after triggerAt.
        val window = 60_000L
        // The entry id is the request code, so rescheduling an entry replaces its earlier alarm
        // instead of adding a second one.
        val pi = PendingIntent.getBroadcast(
            ctx, id.toInt(),
            Intent(ctx, AlarmReceiver::class.java).putExtra("schedule_id", id),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        am!!.setWindow(AlarmManager.RTC_WAKEUP, triggerAt, window, pi)
    }

    fun createChannels(ctx: Context) {
        // Notification channels only exist from API 26.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val nm = ctx.getSystemService(NotificationManager::class.java)!!
        val rem = NotificationChannel("fox_remind", "Erinnerungen", NotificationManager.IMPORTANCE_HIGH)
        nm!!.createNotificationChannel(rem)
        val rec = NotificationChannel("fox_rec", "Aufnahmen", NotificationManager.IMPORTANCE_LOW)
        nm!!.createNotificationChannel(rec)
    }

    suspend fun rescheduleAll(ctx: Context) {
        val dao = FoxDb.get(ctx).channelDao()
        val now = System.currentTimeMillis()
        for (s in dao.getScheduleEntries(now)) {
            // Only entries whose state is "geplant" are rescheduled.
            if (s.state == "geplant") schedule(ctx, s)
        }
    }
}
