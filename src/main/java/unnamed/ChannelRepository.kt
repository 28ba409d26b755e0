/*
 * Wraps the database's channel DAO and an HTTP client. openStream fetches a playlist or guide
 * body, and readString reads loose JSON values as text. ChannelParser.preload runs EpgRefresher on
 * Dispatchers.IO, so the blocking download and DAO calls stay off the caller's thread.
 */
package unnamed

import android.util.JsonReader
import android.util.JsonToken
import java.io.BufferedInputStream
import java.io.FilterInputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import site.pk187.foxplayer.data.FoxDb

/**
 * Loads a playlist's channels and programme guide from its host into the database: the client that
 * PlaylistImporter, EpgRefresher and ImportFileCoroutine read and write through.
 */
open class ChannelRepository(@JvmField val database: FoxDb, client: OkHttpClient?) {
    /**
     * Fetched once at construction; channelDao and value return this same instance.
     */
    @JvmField val channelSource: ChannelDao = database.channelDao()
    val channelDao: ChannelDao get() = channelSource

    /** The DAO under the name the XMLTV parser (FontTypefaceLoader.parseProgrammes) reads it by. */
    val value: ChannelDao get() = channelSource
    /**
     * A null client gets a new OkHttpClient with default settings.
     */
    private val http = client ?: OkHttpClient()

    /** The body of [url]; a reply other than 2xx fails with its status and the url. */
    fun openStream(url: String): FilterInputStream {
        // execute() blocks until the reply's headers arrive, so this must not run on the main
        // thread.
        val response = http.newCall(Request.Builder().url(url).build()).execute()
        if (!response.isSuccessful) {
            // Closing the failed response frees its connection before the exception leaves.
            response.close()
            throw IOException("HTTP ${response.code} $url")
        }
        // The caller owns the stream and must close it, which also releases the response. The
        // stream is buffered in 64 KiB.
        return BufferedInputStream(response.body!!.byteStream(), 65536)
    }

    companion object {
        /** The next JSON value as text: numbers as written, null and other kinds as "". */
        @JvmStatic
        fun readString(reader: JsonReader): String = when (reader.peek()) {
            // For example, 12.50 returns "12.50" and true returns "true". A null or an object is
            // skipped whole and returns "", which leaves the reader at the next value.
            JsonToken.STRING, JsonToken.NUMBER -> reader.nextString()
            JsonToken.BOOLEAN -> reader.nextBoolean().toString()
            else -> { reader.skipValue(); "" }
        }
    }
}

/** The repository as RefreshWorker, EpgRefresher and ImportFileCoroutine use it. */
class ChannelParser(database: FoxDb, client: OkHttpClient?) : ChannelRepository(database, client) {
    /** Refreshes the playlist's channels, then its guide; the guide's failure is in the result. */
    suspend fun preload(playlist: Playlist): LoadResult = withContext(
        Dispatchers.IO,
        @Suppress("UNCHECKED_CAST") (EpgRefresher(this, playlist, null) as suspend kotlinx.coroutines.CoroutineScope.() -> LoadResult),
    )
}
