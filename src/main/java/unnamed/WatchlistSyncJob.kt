package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Marks the programme currently airing on the selected channel as watched, or adds it to the
 * watchlist, on every connected service (Trakt, Simkl) and reports the outcome.
 *
 * The item is looked up in the repository first; if nothing is found there and Trakt is
 * configured, a Trakt search is tried.
 */
internal class WatchlistSyncJob(
    private val host: PlayerViewModel,
    private val watched: Boolean,
) : Function2<Any?, kotlin.coroutines.Continuation<Any?>, Any?> {
    // ActionRunner's form (kinds 28/29: "+ Laufende Sendung auf Merkliste", "✓ Als gesehen markieren"), launched as a suspend block.
    constructor(host: PlayerViewModel, watched: Boolean, completion: Continuation?) : this(host, watched)

    override fun invoke(scope: Any?, completion: kotlin.coroutines.Continuation<Any?>): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(completion)

    suspend fun run() {
        val trakt = host.connectivity
        val state = host.statusMessage
        val preferences = host.preferences

        val channel = host.currentChannel.value ?: return
        val now = System.currentTimeMillis()
        // The window of one millisecond either side of now selects only the programme airing at
        // this instant; firstOrNull takes the first if several overlap.
        val program = host.loadProgrammes(channel, now - 1L, now + 1L).firstOrNull()
        if (program == null) {
            state.value = "Keine laufende Sendung im EPG."
            return
        }

        val item = host.catalog.lookup(program.title)?.item
            ?: if (trakt.isConfigured()) runCatching { trakt.search(program.title) }.getOrNull() else null
        if (item == null) {
            state.value = "„${program.title}“ nicht gefunden."
            return
        }

        val synced = buildList {
            if (trakt.isLoggedIn()) {
                // Each service is tried on its own, so a failure on Trakt still lets Simkl run; a
                // failed call is left out of the reported list.
                runCatching {
                    if (watched) trakt.addToHistory(item) else trakt.addToWatchlist(item)
                    add("Trakt")
                }
            }
            // Simkl counts as connected only when an access token is stored.
            if (preferences.sessionStore.accessToken() != null) {
                runCatching {
                    if (watched) preferences.addToHistory(item) else preferences.addToWatchlist(item)
                    add("Simkl")
                }
            }
        }
        val verb = if (watched) "als gesehen markiert" else "auf die Merkliste"
        state.value =
            if (synced.isEmpty()) "Kein Dienst verbunden."
            else "„${item.title}“ $verb: ${synced.joinToString()}"
    }
}
