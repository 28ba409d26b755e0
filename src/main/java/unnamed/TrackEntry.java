package unnamed;

/**
 * Stand-in: the track that SelectionState pairs with its two flags. Its only caller stores it and
 * reads nothing from it, and nothing in the first commit tells what it holds.
 */
public final class TrackEntry {
}
