package unnamed

import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import java.util.regex.Pattern
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Started on its own (the reset dialog's confirm), it resets the channel management of [owner]. */
class ChannelLoadCoroutine(private val owner: PlayerViewModel? = null, completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = resetChannels(owner!!)

    /**
     * Lädt die Playlist + EPG. Der Status-Text zeigt danach die gemessene Dauer.
     */
    suspend fun loadPlaylist(
        viewModel: PlayerViewModel,
        id: Long,
    ) {
        // An unknown id returns here, before the loading flag or status text are touched.
        val playlist = viewModel.channelDao.playlist(id) ?: return

        // Statusbenachrichtigung + Ladeindikator setzen
        viewModel.statusBusy.value = true
        viewModel.statusText.value = "„${playlist.name}“ wird geladen …"

        try {
            val result = RefreshScheduler.refresh(viewModel.app, playlist)
            viewModel.epgCache.clear()
            // This counter goes up by one on each successful load. It is not set to the channel
            // count.
            viewModel.epgVersion.value += 1

            val ch = result.channels
            val m3uMs = result.channelMs
            val epgCnt = result.programmes
            val epgMs = result.epgMs
            val epgErr = result.epgError

            // Ladeergebnis in der UI anzeigen
            viewModel.statusText.value = buildString {
                append(ch).append(" Kanäle in ").append(m3uMs).append(" ms, ")
                append(epgCnt).append(" EPG-Einträge in ").append(epgMs).append(" ms")
                // The EPG error is appended only when present. A failed EPG still shows the
                // channel result.
                if (epgErr != null) append(" (EPG-Fehler: ").append(epgErr).append(")")
            }
        } catch (e: Exception) {
            // Fehlertext bevor er angezeigt wird → Zugangsdaten maskieren
            val safeMsg = Pattern.compile("(username|password)=[^&\\s]*")
                .matcher(e.message ?: "")
                .replaceAll("\$1=***")
            // The key is kept and only the value is masked, e.g. "password=abc&x=1" becomes
            // "password=***&x=1".
            viewModel.statusText.value = "Fehler beim Laden: $safeMsg"
        } finally {
            // Runs on success and failure, so the indicator never stays on.
            viewModel.statusBusy.value = false
        }
    }

    /** Setzt die Kanalverwaltung zurück. */
    suspend fun resetChannels(viewModel: PlayerViewModel) {
        val id = viewModel.playlistId.value
        // Alle Optionen dieser Playlist löschen
        viewModel.userDataDao.deleteEdits(id)
        viewModel.userDataDao.clearFavorites(id)
        viewModel.selectedGroup.value = "\u0000alle"
        loadPlaylist(viewModel, id)
        viewModel.statusText.value = "Kanalverwaltung zurückgesetzt."
        ReminderScheduler.rescheduleAll(viewModel.app)
    }

    /** Wartet die angegebene Zeit ab und meldet sie danach an den Callback des Holders. */
    suspend fun notifyHolder(
        ch: ChannelHolder,
        id: Long,
    ) {
        // Together the two delays wait id ms, e.g. 92 + 8 = 100. A negative first delay returns at
        // once, so an id below 8 still waits 8 ms.
        delay(id - 8)
        delay(8)
        val lammds = ch.callback
        if (lammds != null) {
            lammds.resumeWith(kotlin.Result.failure(PointerEventTimeoutCancellationException(id)))
        }
    }
}
