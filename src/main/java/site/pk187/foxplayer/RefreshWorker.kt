/*
 * Keeps each stored source whose type is not "fox" preloaded through ChannelParser. When the input
 * flag "logos" is true, it also queues Coil fetches for the distinct non-blank logo URLs of that
 * source's channels. Failures are contained per source, so one bad source never stops the others.
 */
package site.pk187.foxplayer

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import site.pk187.foxplayer.data.FoxDb
import unnamed.AppInit
import unnamed.ChannelParser
import coil.Coil
import coil.request.ImageRequest
import java.util.LinkedHashSet

class RefreshWorker(ctx: Context, params: WorkerParameters) : CoroutineWorker(ctx, params) {

    override suspend fun doWork(): Result {
        AppInit.ensure(applicationContext)
        val db = FoxDb.getInstance(applicationContext)
        val parser = ChannelParser(db, null)
        val doLogos = inputData.getBoolean("logos", false)
        val sources = db.channelDao().getAll()
        val nonFox = sources.filter { it.type != "fox" }

        for (s in nonFox) {
            try {
                parser.preload(s)
            } catch (e: Throwable) {
                // a failing source does not stop the logo preloading
            }

            if (doLogos) {
                try {
                    val loader = Coil.imageLoader(applicationContext)
                    val withCover = db.channelDao().channels(s.id, 300)
                        .map { it.logo }
                        .filter { !it.isBlank() }
                    // LinkedHashSet drops repeated URLs and keeps first-seen order, so three
                    // channels sharing one logo URL cause a single request.
                    for (url in LinkedHashSet(withCover).toList()) {
                        loader.enqueue(ImageRequest.Builder(applicationContext).data(url).build())
                    }
                } catch (e: Throwable) {
                    // logos of this source are skipped, the next source goes on
                }
            }
        }
        // Success is reported even if every preload and logo fetch failed, because every error
        // above is swallowed.
        return Result.success()
    }
}
