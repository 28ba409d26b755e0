/*
 * Two effects for the search card. SearchBar applies an incoming request once, either starting
 * voice recognition or setting the query, and then focuses the query field. SearchEffect launches
 * a search for the current query in the scope it is given, storing the found channels first and
 * the programmes after them.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * The search's effect on an incoming search request (TvScreensKt.showSearch): a spoken request starts
 * the recogniser, a typed one becomes the query; the query field takes the focus.
 */
class SearchBar(
    private val request: SearchRequest?,
    private val viewModel: PlayerViewModel,
    private val query: MutableState2,
    private val voice: VoiceSearch,
    private val message: MutableState2,
    private val focus: FocusHandle,
    completion: Any?,
) : SuspendFunction2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        // With a null request, only the focus moves.
        if (request != null) {
            if (request.voice) TvScreensKt.startVoiceSearch(voice, message) else query.value = request.query
        }
        focus.requestFocus()
        return Unit
    }
}

/** The search's effect on each query (TvScreensKt.showSearch): channels and programmes that match it. */
class SearchEffect(
    private val viewModel: PlayerViewModel,
    private val query: MutableState2,
    private val programmes: MutableState2,
    private val channels: MutableState2,
    completion: Any?,
) : SuspendFunction2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        // The query is read once, before launching. The launch returns at once, and the scope must
        // be a CoroutineScope or the cast throws.
        val text = query.value as String
        (scope as CoroutineScope).launch {
            // This runs inside the launched coroutine, after invoke has already returned Unit.
            val found = viewModel.searchChannels(text)
            // searchChannels answers a search cancelled meanwhile (a newer query's effect) with no channels: that answer is not shown
            ensureActive()
            channels.value = found
            // Programmes are searched only after the channels are stored, so the channel results
            // appear first.
            programmes.value = viewModel.searchProgrammes(text)
        }
        return Unit
    }
}
