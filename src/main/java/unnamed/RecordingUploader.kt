/*
 * Uploads one recording file in a resumable session. uploadRecording reads the session id stored
 * in the "fox_uploads" preferences and asks the server for that session's offset. When there is no
 * id or the query fails, it opens a new session. It then sends the file in 4 MB PUTs, and the
 * offset in each answer sets the next seek and the percentage that setProgress writes into
 * uploads. Every request goes through call, which gets its connection and bearer token from
 * openConnection and turns error statuses into UploadException.
 */
package unnamed

import android.content.Context
import java.io.File
import java.io.RandomAccessFile
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import site.pk187.foxplayer.UploadException

/**
 * Uploads finished recordings to the upload server in resumable sessions: the session id ("sid")
 * is kept per recording, so a retried upload goes on from the server's offset. The progress of
 * each recording is published in [uploads].
 */
object RecordingUploader {
    /**
     * Thread-safe set, because uploadRecording adds and removes ids on IO dispatcher threads. The
     * finally block removes the id even when the upload throws.
     */
    @JvmField
    val activeUploads: MutableSet<Long> = ConcurrentHashMap.newKeySet()

    /**
     * Maps a recording id to its progress text, for example "80 %". An id's entry stays after its
     * upload ends.
     */
    @JvmField
    val uploads = MutableState<Map<Long, String>>(emptyMap())

    /** The server's address: the "foxhole_url" setting beside the app token, else the public server. */
    private fun baseUrl(): String = AppContextHolder.get("foxhole_url").ifBlank { "https://foxhole.example" }.trimEnd('/')

    @JvmStatic
    fun openConnection(path: String, method: String): HttpURLConnection =
        (URL(baseUrl() + path).openConnection() as HttpURLConnection).apply {
            requestMethod = method
            connectTimeout = 15_000
            readTimeout = 60_000
            setRequestProperty("Authorization", "Bearer " + AppContextHolder.get("foxhole_app_token"))
        }

    /** Asks the server how much room it has left. */
    fun fetchServerSpace(): ServerSpace = ServerSpace(call("/api/recordings/space", "GET", null)["free_gb"]!!.jsonPrimitive.double)

    @JvmStatic
    fun setProgress(id: Long, text: String) {
        // Assigns a new map rather than changing the old one, so the state gets a new value; an
        // existing entry for the id is replaced.
        uploads.value = uploads.value + (id to text)
    }

    private fun sessions(ctx: Context) = ctx.getSharedPreferences("fox_uploads", 0)

    /**
     * A session is stored as a JSON object under "s" plus the recording id, for example key "s42"
     * for id 42. The result is null when nothing is stored.
     */
    @JvmStatic
    fun loadSession(ctx: Context, id: Long): JsonObject? =
        sessions(ctx).getString("s$id", null)?.let { Json.parseToJsonElement(it).jsonObject }

    @JvmStatic
    fun readString(o: JsonObject, key: String): String? = o[key]?.jsonPrimitive?.contentOrNull

    @JvmStatic
    fun deleteSession(ctx: Context, id: Long) = sessions(ctx).edit().remove("s$id").apply()

    fun buildFileName(r: RecordingInfo): String = File(r.file).name

    /** Sends [f] in pieces of 4 MB from where the server's session stands; returns the stored name. */
    suspend fun uploadRecording(ctx: Context, id: Long, f: File, name: String): String = withContext(Dispatchers.IO) {
        if (!f.isFile) throw UploadException("Datei fehlt", false)
        activeUploads.add(id)
        try {
            var sid = loadSession(ctx, id)?.let { readString(it, "sid") }
            // A stored sid whose offset query throws leaves offset null. That covers an error
            // status, a network failure or an answer without "offset". The block below then opens
            // a new session at 0 and overwrites the stored sid.
            var offset = sid?.let { s -> runCatching { call("/api/recordings/sessions/$s", "GET", null)["offset"]!!.jsonPrimitive.long }.getOrNull() }
            if (sid == null || offset == null) {
                val body = buildJsonObject { put("name", name); put("size", f.length()) }.toString().toByteArray()
                sid = readString(call("/api/recordings/sessions", "POST", body), "sid")!!
                sessions(ctx).edit().putString("s$id", buildJsonObject { put("sid", sid) }.toString()).apply()
                offset = 0L
            }
            RandomAccessFile(f, "r").use { raf ->
                val buf = ByteArray(4 shl 20)
                // Example: a 10485760-byte file resumed at 4194304 sends one 4194304-byte piece
                // and then 2097152 bytes. copyOf(n) trims the last piece, and the offset the
                // server returns decides the next seek.
                while (offset!! < f.length()) {
                    raf.seek(offset!!)
                    val n = raf.read(buf)
                    offset = call("/api/recordings/sessions/$sid?offset=$offset", "PUT", buf.copyOf(n))["offset"]!!.jsonPrimitive.long
                    // Integer percent: offset 8388608 of 10485760 gives 80.
                    setProgress(id, "${offset!! * 100 / f.length()} %")
                }
            }
            // The session is removed only after the last piece; any exception above keeps it, so
            // the next call resumes from the server's offset.
            deleteSession(ctx, id)
            name
        } finally {
            activeUploads.remove(id)
        }
    }

    /** One request; an answer of 400 or more becomes an UploadException with the server's "error" text. */
    private fun call(path: String, method: String, body: ByteArray?): JsonObject {
        val c = openConnection(path, method)
        try {
            if (body != null) {
                c.doOutput = true
                c.outputStream.use { it.write(body) }
            }
            val code = c.responseCode
            val text = (if (code < 400) c.inputStream else c.errorStream)?.bufferedReader()?.use { it.readText() }.orEmpty()
            val json = runCatching { Json.parseToJsonElement(text).jsonObject }.getOrNull()
            // The flag is true only for 5xx, 408 and 429; the message is the body's "error" field,
            // else "HTTP" and the code.
            if (code >= 400) throw UploadException(json?.let { readString(it, "error") } ?: "HTTP $code", code >= 500 || code == 408 || code == 429)
            return json ?: JsonObject(emptyMap())
        } finally {
            c.disconnect()
        }
    }
}

/** The upload server's free space. */
class ServerSpace(@JvmField val freeGb: Double)
