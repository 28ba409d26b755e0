/*
 * Runs a foreground service that records a scheduled stream into a .ts file. Each start command
 * posts an ongoing notification, launches a kind-1 TaskRunner for the schedule id on an IO scope
 * and bumps a shared counter. recordSchedule checks the channel URL, picks a storage directory and
 * saves the row as "läuft". It then copies the HTTP body to disk until the post-roll deadline, end
 * of stream, row deletion or cancellation, and stores "fertig" or a "fehler" text. onDestroy
 * cancels the scope.
 */
package site.pk187.foxplayer.sched

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import site.pk187.foxplayer.data.FoxDb
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import unnamed.ConfigHolder
import unnamed.ReminderScheduler

class RecordService : Service() {

    companion object {
        /**
         * Lives in the companion object, so it is shared by every instance, and it is incremented
         * once per start command after the task is launched.
         */
        val startCounter = java.util.concurrent.atomic.AtomicInteger(0)
    }

    /**
     * SupervisorJob keeps one failing recording from cancelling the others in the same scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val httpClient = OkHttpClient.Builder().connectTimeout(15L, java.util.concurrent.TimeUnit.SECONDS).readTimeout(30L, java.util.concurrent.TimeUnit.SECONDS).build()

    override fun onBind(i: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        ReminderScheduler.createChannels(this)
        val builder = if (Build.VERSION.SDK_INT >= 26) Notification.Builder(this, "fox_rec")
            else Notification.Builder(this)
        val n = builder
            .setSmallIcon(android.R.drawable.presence_video_online)
            .setContentTitle("FOX-Player nimmt auf")
            .setOngoing(true).build()
        // Every start reuses notification id 77, so repeated starts update one notification.
        if (Build.VERSION.SDK_INT >= 29) startForeground(77, n,
            android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        else startForeground(77, n)
        // A missing intent or extra gives schedule id 0.
        val scheduleId = intent?.getLongExtra("schedule_id", 0L) ?: 0L
        // TaskRunner kind 1 records, then stops the service once the last pending start is counted down.
        scope.launch { unnamed.TaskRunner(this@RecordService, scheduleId, 1).run() }
        startCounter.incrementAndGet()
        return START_NOT_STICKY
    }

    override fun onDestroy() { scope.cancel(); super.onDestroy() }

    suspend fun recordSchedule(scheduleId: Long) {
        val db = FoxDb.getInstance(this).channelDao()
        var s = db.getSchedule(scheduleId) ?: return
        val c = db.getChannel(s.channelId)
        if (c == null) { db.saveSchedule(s.copy(state = "fehler")); return }
        val rawUrl = c.url
        val low = rawUrl.substringBefore('?').lowercase()
        if (low.endsWith(".m3u8") || low.endsWith(".mpd") || rawUrl.startsWith("foxshop:")) {
            db.saveSchedule(s.copy(state = "fehler: HLS/DASH nicht aufnehmbar"))
            return
        }
        // Characters other than letters, digits, umlauts, ß, space, "_" and "-" become "_", so a
        // title "News: 20/20" turns into "News_ 20_20". The result is then capped at 80
        // characters.
        val safe = "${s.title}_${s.channelName}".replace(Regex("[^A-Za-z0-9ÄÖÜäöüß _-]"), "_")
            .take(80)
        val cfg = ConfigHolder.get(this).perf.first()
        // with "extern" the first storage is skipped and the next available one is used
        val dir = (if (cfg.recLocation == "extern") getExternalFilesDirs(null).drop(1).firstOrNull { it != null }
                   else null) ?: getExternalFilesDir(null) ?: filesDir
        val rr = java.io.File(dir, "Aufnahmen").apply { mkdirs() }
        // The start in seconds keeps names of different slots apart, so a start of 5000 ms gives
        // "…_5.ts".
        val file = java.io.File(rr, "${safe}_${s.start / 1000}.ts")
        // State and path are saved before connecting, so a failed request still leaves the path on
        // the row.
        s = s.copy(state = "läuft", file = file.absolutePath)
        db.saveSchedule(s)
        try {
            val req = Request.Builder().apply {
                url(rawUrl)
                header("User-Agent", c.userAgent ?: "FOX-Player")
            }
            val resp = httpClient.newCall(req.build()).execute()
            resp.use {
                // A non-2xx response throws and reaches the catch below, which stores a text such
                // as "HTTP 404".
                if (!resp.isSuccessful) error("HTTP ${resp.code}")
                val body = resp.body!!.byteStream()
                val buf = ByteArray(65536)
                file.outputStream().buffered(256 * 1024).use { out ->
                    var looked = 0L
                    // With recPostMin 2, a stop at 10:00 keeps recording until 10:02.
                    while (System.currentTimeMillis() < s.stop + cfg.recPostMin * 60_000L &&
                           coroutineContext.isActive) {
                        // Once a second the row is looked up: "Löschen" in the list ends the recording.
                        if (System.currentTimeMillis() - looked >= 1000) { if (db.getSchedule(s.id) == null) break; looked = System.currentTimeMillis() }
                        // read blocks until data arrives, so the deadline, deletion and
                        // cancellation are only checked between chunks of up to 64 KiB.
                        val n = body.read(buf)
                        // A negative count means the server closed the stream, and what was
                        // written so far is kept.
                        if (n < 0) break
                        out.write(buf, 0, n)
                    }
                }
            }
            // A deleted recording's file goes with its row.
            if (db.getSchedule(s.id) == null) { file.delete(); return }
            // Both the deadline and the end of stream end up here as "fertig".
            db.saveSchedule(s.copy(state = "fertig", file = file.absolutePath))
        } catch (e: Exception) {
            // Any exception stores its message in the state, and the partial file stays on disk.
            db.saveSchedule(s.copy(state = "fehler: ${e.message}", file = file.absolutePath))
        }
    }
}
