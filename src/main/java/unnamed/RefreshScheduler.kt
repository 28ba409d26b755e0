/*
 * Refreshes playlists through ChannelParser.preload and keeps the WorkManager jobs matched to the
 * settings. refreshDue and schedule call Prefs.ensure before reading Prefs.json. One
 * "listRefreshH" value serves as the age limit in refreshDue and as the period in schedule.
 * Settings are read only when schedule runs, so a later change needs another schedule call.
 */
package unnamed

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import java.util.Calendar
import java.util.concurrent.TimeUnit
import site.pk187.foxplayer.RefreshWorker
import site.pk187.foxplayer.data.FoxDb

/**
 * Playlist refreshes: by hand ([refresh]), those due after "listRefreshH" hours ([refreshDue]), and
 * in the background through WorkManager ([schedule]: every "listRefreshH" hours, and at night with
 * the logos when "nightly" is on).
 */
object RefreshScheduler {
    suspend fun refresh(context: Context, playlist: Playlist): LoadResult =
        ChannelParser(FoxDb.get(context), null).preload(playlist)

    suspend fun refreshDue(context: Context) {
        Prefs.ensure(context)
        val hours = Prefs.json.optInt("listRefreshH", 0)
        if (hours <= 0) return
        for (p in FoxDb.get(context).channelDao().getAll()) {
            // Playlists of type "fox" are skipped. With listRefreshH 6, a playlist updated 7 hours
            // ago is refreshed, because 25,200,000 ms ≥ 21,600,000. The Long literal keeps the
            // product from overflowing Int.
            if (p.type != "fox" && System.currentTimeMillis() - p.updatedAt >= hours * 3_600_000L) {
                // A failing playlist is skipped so the rest still refresh.
                runCatching { refresh(context, p) }
            }
        }
    }

    fun schedule(context: Context) {
        Prefs.ensure(context)
        val work = WorkManager.getInstance(context)
        val hours = Prefs.json.optInt("listRefreshH", 0)
        if (hours > 0) {
            val request = PeriodicWorkRequestBuilder<RefreshWorker>(hours.toLong(), TimeUnit.HOURS).build()
            // UPDATE replaces the spec of an already enqueued "refresh" work instead of adding a
            // second one.
            work.enqueueUniquePeriodicWork("refresh", ExistingPeriodicWorkPolicy.UPDATE, request)
        } else {
            work.cancelUniqueWork("refresh")
        }
        if (Prefs.getBoolean("nightly", true)) {
            // first run at the next 4 o'clock (the switch: "Nachts (ca. 4 Uhr)"), then daily
            val next = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 4); set(Calendar.MINUTE, 0)
                // If 4:00 today is now or past, the first run moves to 4:00 tomorrow.
                if (timeInMillis <= System.currentTimeMillis()) add(Calendar.DAY_OF_MONTH, 1)
            }
            val request = PeriodicWorkRequestBuilder<RefreshWorker>(24, TimeUnit.HOURS)
                .setInitialDelay(next.timeInMillis - System.currentTimeMillis(), TimeUnit.MILLISECONDS)
                .setInputData(workDataOf("logos" to true))
                .build()
            work.enqueueUniquePeriodicWork("nightly", ExistingPeriodicWorkPolicy.UPDATE, request)
        } else {
            work.cancelUniqueWork("nightly")
        }
    }
}
