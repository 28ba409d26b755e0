// Overrides invokeSuspend(Any?) of the Java base, which is Kotlin's own invokeSuspend(Result) on the JVM.
@file:Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")

package unnamed

import android.util.Log
import java.net.URLEncoder
import java.util.regex.Pattern
import site.pk187.foxplayer.data.FoxDb

/**
 * Suspend lambda that imports the playlist inside a database transaction, then downloads guide
 * data on the IO dispatcher when a guide URL can be built. It then stamps the playlist's updated
 * time and returns a LoadResult with counts, timings and a credential-masked error. A download
 * failure is recorded rather than thrown, so the update and result still happen.
 */
class EpgRefresher(
    @JvmField val client: ChannelParser,
    @JvmField val playlist: Playlist,
    completion: Continuation?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Time the import began; fetchStartedAt minus this gives the import duration in the result.
     */
    @JvmField var startedAt: Long = 0
    /**
     * Time the download step began. The result reports the time from here to the end, which
     * includes the playlist update.
     */
    @JvmField var fetchStartedAt: Long = 0
    /**
     * Counter handed to PlaylistImporter; its value is the first field of LoadResult.
     */
    @JvmField var progress: IntCounter? = null
    /**
     * Masked failure message, kept across the final suspension.
     */
    @JvmField var error: String? = null
    /**
     * Number returned by the download; it stays 0 when the download is skipped or fails.
     */
    @JvmField var savedCount: Int = 0
    /**
     * Resume point: 0 is the start, 1 follows the import transaction, 2 follows the download, and
     * 3 follows the playlist update.
     */
    @JvmField var label: Byte = 0

    override fun invoke(value: Any?, completion: Any?): Any? {
        val scope = value as CoroutineScope?
        return (create(completion as Continuation?, scope) as EpgRefresher).invokeSuspend(Unit)
    }

    /**
     * The scope passed in is not kept; only client and playlist carry over.
     */
    override fun create(completion: Continuation?, value: Any?): Continuation {
        return EpgRefresher(client, playlist, completion)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val start: Long
        val fetchStart: Long
        val counter: IntCounter?
        var count = 0
        var err: String? = null
        // Resume after the final update: the result is rebuilt from the saved fields.
        if (label.toInt() == 3) {
            count = savedCount
            fetchStart = fetchStartedAt
            start = startedAt
            err = error
            counter = progress
            ResultKt.throwOnFailure(result)
            return LoadResult(counter!!.value, count, fetchStart - start, System.currentTimeMillis() - fetchStart, err)
        }
        // Holds a download error so the steps after it still run.
        var failure: Exception? = null
        // Resume after the download: its Int result becomes count, and a failure is kept in
        // failure instead of being thrown.
        if (label.toInt() == 2) {
            count = savedCount
            fetchStart = fetchStartedAt
            start = startedAt
            counter = progress
            try {
                ResultKt.throwOnFailure(result)
                count = (result as Number).toInt()
            } catch (e: Exception) {
                failure = e
            }
        } else {
            if (label.toInt() == 0) {
                ResultKt.throwOnFailure(result)
                // Taken before the transaction, so the import duration covers the whole
                // transaction.
                start = System.currentTimeMillis()
                counter = IntCounter()
                val db = client.database as FoxDb
                val prepare = PlaylistImporter(client, playlist, counter, null, 0)
                progress = counter
                startedAt = start
                label = 1
                if (ContextUtils.withTransaction(db, prepare, this) === suspended) {
                    return suspended
                }
            } else if (label.toInt() == 1) {
                start = startedAt
                counter = progress
                ResultKt.throwOnFailure(result)
            } else {
                ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // Reached both straight after the import and on resume at label 1.
            fetchStart = System.currentTimeMillis()
            val url = computeUrl()
            // A blank URL skips the download, leaving count at 0 and err at null.
            if (!StringUtils.isBlank(url)) {
                var fetched: Any? = null
                // All state is saved before withContext because it may suspend and resume at label
                // 2.
                try {
                    progress = counter
                    error = null
                    startedAt = start
                    fetchStartedAt = fetchStart
                    savedCount = 0
                    label = 2
                    fetched = CoroutineUtils.withContext(kotlinx.coroutines.Dispatchers.IO, EpgDownloadLambda(client, playlist, url, null, 9), this)
                } catch (e: Exception) {
                    failure = e
                }
                if (failure == null) {
                    // Checked only when the call did not throw.
                    if (fetched === suspended) {
                        return suspended
                    }
                    try {
                        count = (fetched as Number).toInt()
                    } catch (e: Exception) {
                        failure = e
                    }
                }
            }
        }
        // A failure from either the direct call or the resume path is handled the same way here.
        if (failure != null) {
            // Credentials in the failing URL are masked before the message is kept or logged
            val message = failure.message
            // Example: "username=a&password=b" becomes "username=***&password=***". A null message
            // becomes an empty string.
            err = Pattern.compile("(username|password)=[^&\\s]*").matcher(message ?: "").replaceAll("$1=***")
            Log.w("FOX", "EPG: $err")
        }
        // The playlist's updated time is written whether or not the download worked. The write
        // uses a suspending DB call that resumes at label 3.
        val dao = client.channelDao as ChannelDao
        val updated = Playlist.copyWithUpdatedAt(playlist, System.currentTimeMillis())
        progress = counter
        error = err
        startedAt = start
        fetchStartedAt = fetchStart
        savedCount = count
        label = 3
        if (DbUtils.performSuspending(this, dao.database, false, true, DaoUpdateLambda(dao, updated, 0)) === suspended) {
            return suspended
        }
        // Fields: imported count, downloaded count, import time, time since the download step
        // began, and error.
        return LoadResult(counter!!.value, count, fetchStart - start, System.currentTimeMillis() - fetchStart, err)
    }

    /**
     * Builds the guide URL. For the first type checked, it uses stored credentials, or an empty
     * string when none exist. Otherwise it uses epgUrl, and when that is blank and the type
     * matches the second value, it builds the URL from the playlist's own username and password;
     * in every other case it returns empty.
     */
    private fun computeUrl(): String {
        val baseUrl = playlist.url
        var urlWithCreds = playlist.epgUrl
        val type = playlist.type
        if (ObjectUtils.areEqual(type, "dispatcharr")) {
            val creds = CredentialUtils.credentialsFor(playlist.id)
            // Every trailing slash is trimmed so the path joins with one slash. Both values are
            // UTF-8 URL-encoded so characters such as & or = cannot break the query.
            urlWithCreds = if (creds == null) "" else (StringUtils.trimEnd(baseUrl, '/') + "/xmltv.php?username=" +
                    URLEncoder.encode(creds.first as String, "UTF-8") + "&password=" + URLEncoder.encode(creds.second as String, "UTF-8"))
        } else if (StringUtils.isBlank(urlWithCreds)) {
            urlWithCreds = if (!ObjectUtils.areEqual(type, "xtream")) "" else {
                StringUtils.trimEnd(baseUrl, '/') + "/xmltv.php?username=" +
                        URLEncoder.encode(playlist.username, "UTF-8") + "&password=" +
                        URLEncoder.encode(playlist.password, "UTF-8")
            }
        }
        return urlWithCreds
    }
}
