package unnamed

/** A search that the activity asks the screens for: its text, and whether to start by voice. */
data class SearchRequest(val query: String, val voice: Boolean) : Session
